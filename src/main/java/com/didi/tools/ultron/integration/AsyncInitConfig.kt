package com.didi.tools.ultron.integration

import android.os.Build
import com.didi.sdk.tools.utils.ktx.appContext

/** Whether the native-library loader may start asynchronously. */
internal object AsyncInitConfig {

    /** The cached "ultron_lazy_init" switch (see [UltronUtils.isEnableAsync]). */
    fun isToggleOn(): Boolean = UltronUtils.isEnableAsync(appContext)

    /** The loader's fallback for networks the system has not validated needs API 23. */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
