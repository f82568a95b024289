/*
 * Has no members of its own and only scopes ThirdHostInterceptListener, which is a fun interface
 * so that a lambda can serve as it.
 */
package com.didi.onehybrid.business.core

/** The web page's resource delegate; businesses hook third-party hosts through its listener. */
interface WebDelegate {
    /** Told when a page is about to open a host off the white list; true keeps it from loading. */
    fun interface ThirdHostInterceptListener {
        fun onIntercept(url: String): Boolean
    }
}
