/*
 * Adapts the platform ClientCertRequest to IClientCertRequest by forwarding every call to the
 * wrapped request, which may be null; then reads return null and proceed, ignore and cancel do
 * nothing.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.ClientCertRequest
import com.didi.onehybrid.api.wrapper.IClientCertRequest
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestImpl(private val origin: ClientCertRequest?) : IClientCertRequest {
    override fun getKeyTypes(): Array<String>? {
        return origin?.keyTypes
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

    override fun getPrincipals(): Array<Principal>? {
        return origin?.principals
    }

    override fun getHost(): String? {
        return origin?.host
    }

    override fun getPort(): Int {
        // With no wrapped request, the port reads as -1.
        return origin?.port ?: -1
    }

    override fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?) {
        origin?.proceed(privateKey, chain)
    }

    override fun ignore() {
        origin?.ignore()
    }

    override fun cancel() {
        origin?.cancel()
    }
}
