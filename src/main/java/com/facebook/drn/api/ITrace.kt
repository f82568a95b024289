/*
 * Each Apollo getter is passed the value to fall back on; hitGroup answers a string for a toggle
 * key; trace sends an event id with attributes whose values may be null.
 */
package com.facebook.drn.api

/** What the DRN engine asks its host for: remote-config (Apollo) values and event tracking. */
interface ITrace {
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean
    fun hitGroup(toggleKey: String): String
    fun trace(eventId: String, attrs: Map<String, Any?>)
}
