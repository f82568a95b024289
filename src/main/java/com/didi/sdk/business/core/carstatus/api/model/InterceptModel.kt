/*
 * Gson model with one extra piece of local state, the current page. getCurrentContent falls back
 * to the first page, and getNextContent locates the current page in the list to step forward.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An intercept the server asks the app to show (as a dialog, or a face verification): its type and
 * its pages of content, shown one at a time.
 */
class InterceptModel : Serializable {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("contents")
    var contents: List<Content>? = null

    private var currentContent: Content? = null

    /** The page shown now: the one set last, else the first. */
    fun getCurrentContent(): Content? = currentContent ?: contents?.firstOrNull()

    fun setCurrentContent(content: Content?) {
        // Passing null goes back to the first page.
        currentContent = content
    }

    /** The page after the current one, null at the end. */
    fun getNextContent(): Content? {
        val list = contents ?: return null
        // Content does not override equals, so indexOf matches by identity. A current page that is
        // not in the list gives -1, so the result is the first page. For example, with three pages
        // and the second current, index 1 returns the third; with the third current, getOrNull(3)
        // is null.
        return list.getOrNull(list.indexOf(getCurrentContent()) + 1)
    }

    class Content(
        @SerializedName("title") val title: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("buttons") val buttons: List<Button>? = null
    ) : Serializable

    /** A dialog button; pressing it reports [eventType] (and [extra]) to the dialog's listener. */
    class Button(
        @SerializedName("text") val text: String? = null,
        @SerializedName("event_type") val eventType: Int = 0,
        @SerializedName("extra") val extra: String? = null
    ) : Serializable
}
