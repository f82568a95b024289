/*
 * Lazily created singleton. The provider is looked up through ServiceLoader on the first getXenv
 * call, and each lazy value is computed only once even when callers run concurrently.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/** The offline-package SDK; its settings come from the host's [PkgDownloadProvider] (SPI). */
class PkgDownloadSdk private constructor() {

    private val provider: PkgDownloadProvider? by lazy { ServiceLoader.load(PkgDownloadProvider::class.java).get() }

    /** The environment lane, or "" when no provider is registered. */
    fun getXenv(): String = provider?.getXenv() ?: ""

    companion object {
        private val sdk by lazy { PkgDownloadSdk() }

        @JvmStatic
        fun getInstance(): PkgDownloadSdk = sdk
    }
}
