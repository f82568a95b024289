/*
 * TextView extensions that do nothing for a null view and treat null or blank text as absent: they
 * skip the update, hide the view, or put in a default.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false

    if (str == null || str.isBlank()) {
        return false
    }

    this.setText(str)

    return true
}

fun TextView?.notNullOrBlankToVisible(
  str: CharSequence?,
  predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
    if (this == null) return false

    if (str == null || str.isBlank()) {
        this.visibility = View.GONE
        return false
    } else if (predicate?.invoke(this, str) != true) {
        this.setText(str)
    }

    this.visibility = View.VISIBLE
    return true
}

/**
 * !str.isNullOrBlank() ? str : def
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return

    this.setText(
            if (str.isNullOrBlank()) def else str
    )
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return

    if (str.isNullOrBlank()) {
        // INVISIBLE keeps the view's layout space, unlike the GONE used above.
        this.visibility = View.INVISIBLE
        return
    }

    this.text = str
    this.visibility = View.VISIBLE
}
