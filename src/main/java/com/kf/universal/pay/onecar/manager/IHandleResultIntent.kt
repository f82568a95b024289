/*
 * Contract for a receiver that consumes result intents of type T.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<T> {

    fun handleResultIntent(intent: T)

}
