/*
 * A web view's navigation history: its length, the current position, and items by index.
 */
package com.didi.onehybrid.api.wrapper

interface IWebBackForwardList : IOriginEntity {
    fun getSize(): Int
    fun getCurrentIndex(): Int
    fun getCurrentItem(): IWebHistoryItem?
    fun getItemAtIndex(index: Int): IWebHistoryItem?
}
