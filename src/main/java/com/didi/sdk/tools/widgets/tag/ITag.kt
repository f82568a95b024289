/*
 * Describes a tag's display data; radius, highlight text, highlight color and text size default to
 * null, while the rest must be supplied.
 */
package com.didi.sdk.tools.widgets.tag

interface ITag {
    fun optTagRadius(): Int? {
        return null
    }

    fun optHighlightText(): String? {
        return null
    }

    fun optHighlightTextColor(): String? {
        return null
    }

    fun optTextSize(): Int? {
        return null
    }

    fun optBackgroundColors(): Array<String>?

    fun optIconUrl(): String?

    fun optText(): String?

    fun optTextColor(): String?
}
