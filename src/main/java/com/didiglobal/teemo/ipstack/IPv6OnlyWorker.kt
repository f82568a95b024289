/*
 * Shared contract for checks that judge a network IPv6-only from link properties.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

interface IPv6OnlyWorker {

    fun isIPv6Only(properties: LinkProperties?): Boolean

}
