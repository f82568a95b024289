package com.facebook.drawable.base

/**
 * This represents a Drawable that can release all its caches.
 */
interface DrawableWithCaches {

    /** Releases all cached resources.  */
    fun dropCaches()
}
