/*
 * Contract for collect tasks: startCollect begins collecting and stopCollect ends it.
 */
package com.didi.sdk.business.core.safety.collect.core

interface ICollectTask {

    fun startCollect()

    fun stopCollect()
}
