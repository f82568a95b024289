/*
 * Fans login and logout out to the registered listeners, while the logged-in state itself is read
 * from UserStore. Listeners sit in a copy-on-write set. Adding or removing one during a
 * notification does not disturb the loop in progress, and the same listener is held only once.
 */
package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The login session as the business modules see it: whether someone is logged in (UserStore), and
 * the listeners told when that changes (login and logout events carry the user id).
 */
class LoginEventCenter private constructor() {

    interface LoginStateListener {
        fun onLoginStateChanged(loggedIn: Boolean)

        fun onLoginEvent(event: LoginEvent)

        fun onLogoutEvent(logoutEvent: LoginEvent)
    }

    class LoginEvent(val uid: String?)

    private val listeners = CopyOnWriteArraySet<LoginStateListener>()

    fun isLoggedIn(): Boolean = UserStore.getInstance().isLoggedIn()

    fun addListener(listener: LoginStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LoginStateListener) {
        listeners.remove(listener)
    }

    /** Tells every listener of a login (UserStore holds the session itself). */
    fun notifyLogin(uid: String?) {
        val event = LoginEvent(uid)
        // Each listener gets onLoginStateChanged first and then the matching event, one listener
        // fully before the next. An exception thrown by a listener ends the loop for the rest.
        listeners.forEach {
            it.onLoginStateChanged(true)
            it.onLoginEvent(event)
        }
    }

    fun notifyLogout(uid: String?) {
        val event = LoginEvent(uid)
        listeners.forEach {
            it.onLoginStateChanged(false)
            it.onLogoutEvent(event)
        }
    }

    companion object {
        private val INSTANCE = LoginEventCenter()

        @JvmStatic
        fun getInstance(): LoginEventCenter = INSTANCE
    }
}
