/*
 * One history entry: title, final URL, originally requested URL and favicon, each possibly null.
 */
package com.didi.onehybrid.api.wrapper

import android.graphics.Bitmap

interface IWebHistoryItem : IOriginEntity {
    fun getTitle(): String?
    fun getUrl(): String?
    fun getOriginalUrl(): String?
    fun getFavicon(): Bitmap?
}
