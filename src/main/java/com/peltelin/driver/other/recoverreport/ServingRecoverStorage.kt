/*
 * Keeps the serving-recovery values in one named storage from StorageServiceFactory, each under
 * its own key; reads fall back to an empty string or 0 when nothing was stored.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.StorageServiceFactory

/**
 * What the serving page leaves behind for the next start: the serving order ids (comma-joined),
 * their trip id and the last time (in seconds) the app was seen alive.
 */
object ServingRecoverStorage {
    private const val OIDS = "oids"
    private const val TRAVEL_ID = "travel_id"
    private const val LAST_TIME = "last_time"

    /**
     * A getter, so the storage is looked up again on every access rather than held in a field.
     */
    private val storage get() = StorageServiceFactory.get().getStorage("serving_recover_storage")

    fun getOids(): String = storage[OIDS, ""]

    fun setOids(oids: String) = storage.put(OIDS, oids)

    fun getTravelId(): String = storage[TRAVEL_ID, ""]

    /**
     * A null trip id is stored as an empty string, so getTravelId returns "" for it.
     */
    fun setTravelId(travelId: String?) = storage.put(TRAVEL_ID, travelId.orEmpty())

    fun setLastTime(seconds: Long) = storage.put(LAST_TIME, seconds)

    /** When the app was last seen alive before it was killed (seconds): the last stored time. */
    fun getLastKillTimestamp(): Long = storage[LAST_TIME, 0L]
}
