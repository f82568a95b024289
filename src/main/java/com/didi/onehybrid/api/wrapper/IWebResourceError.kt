/*
 * A failed resource load: its numeric code and description text.
 */
package com.didi.onehybrid.api.wrapper

interface IWebResourceError : IOriginEntity {
    fun getErrorCode(): Int
    fun getDescription(): CharSequence?
}
