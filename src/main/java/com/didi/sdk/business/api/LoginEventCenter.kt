package com.didi.sdk.business.api

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The login session as the business modules see it: whether someone is logged in, and the
 * listeners told when that changes (login and logout events carry the user id).
 */
class LoginEventCenter private constructor() {

    interface LoginStateListener {
        fun onLoginStateChanged(loggedIn: Boolean)

        fun onLoginEvent(event: LoginEvent)

        fun onLogoutEvent(logoutEvent: LoginEvent)
    }

    class LoginEvent(val uid: String?)

    private val listeners = CopyOnWriteArraySet<LoginStateListener>()

    @Volatile
    private var loggedIn = false

    fun isLoggedIn(): Boolean = loggedIn

    fun addListener(listener: LoginStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LoginStateListener) {
        listeners.remove(listener)
    }

    /** Records a login and tells every listener; a repeated login is told again. */
    fun notifyLogin(uid: String?) {
        loggedIn = true
        val event = LoginEvent(uid)
        listeners.forEach {
            it.onLoginStateChanged(true)
            it.onLoginEvent(event)
        }
    }

    fun notifyLogout(uid: String?) {
        loggedIn = false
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
