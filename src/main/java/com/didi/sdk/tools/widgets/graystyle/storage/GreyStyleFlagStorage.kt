/*
 * Contract for reading the stored flag and setting it.
 */
package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * Keeps the grey-skin flag across starts; the business side decides where.
 */
interface GreyStyleFlagStorage {

    val isGreyFlag: Boolean

    fun setGreyFlag(flag: Boolean)
}
