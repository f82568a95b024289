// Stand-in for the Omega analytics SDK (not served by any registry): it keeps the events it is
// handed, in order, in memory (the last 500) instead of uploading them.
package com.didichuxing.omega.sdk.init

object OmegaSDK {
    /** One tracked event: its name, optional label and attributes. */
    class TrackedEvent(val name: String, val label: String?, val attrs: Map<String, Any?>)

    private const val KEEP = 500
    private val events = ArrayDeque<TrackedEvent>()

    @JvmStatic
    fun trackEvent(name: String?, attrs: Map<String, Any?>?) = trackEvent(name, null, attrs)

    @JvmStatic
    fun trackEvent(name: String?, label: String?, attrs: Map<String, Any?>?) {
        if (name.isNullOrEmpty()) return
        synchronized(events) {
            if (events.size == KEEP) events.removeFirst()
            events.addLast(TrackedEvent(name, label, LinkedHashMap(attrs ?: emptyMap())))
        }
    }

    /** The events kept so far, oldest first. */
    @JvmStatic
    fun trackedEvents(): List<TrackedEvent> = synchronized(events) { events.toList() }
}
