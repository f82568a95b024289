/*
 * Kernel-neutral client-certificate request: the accepted key types, issuers, host and port, and
 * three ways to answer it.
 */
package com.didi.onehybrid.api.wrapper

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface IClientCertRequest : IOriginEntity {
    fun getKeyTypes(): Array<String>?
    fun getPrincipals(): Array<Principal>?
    fun getHost(): String?
    fun getPort(): Int
    fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?)
    fun ignore()
    fun cancel()
}
