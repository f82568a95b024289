/*
 * Checks the time-windowed record cache, which on each add trims records older than its window,
 * drops records closer than the minimum interval to the last one kept and ignores a repeated
 * timestamp. It then checks the range and tail readers and that draining empties the cache.
 */
package com.didichuxing.tracklib

import com.didichuxing.tracklib.cache.TimedRecordCache
import com.didichuxing.tracklib.model.TrackRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimedRecordCacheTest {

    private class Rec(private val ts: Long) : TrackRecord {
        override fun getTimeStamp() = ts
    }

    /**
     * Maps the cache's current records to timestamps so whole lists can be compared.
     */
    private fun TimedRecordCache<Rec>.stamps() = records.map { it.timeStamp }

    @Test
    fun keepsRecentRecordsSpacedAndWithoutRepeats() {
        val now = System.currentTimeMillis()
        // The 10 000 ms window is what the first record, 60 s old, falls outside.
        val cache = TimedRecordCache<Rec>(10_000, false)
        // With a 1000 ms minimum, now - 4500 is only 500 ms after now - 5000 and is dropped.
        cache.setMinIntervalMillis(1000)
        cache.addRecord(Rec(now - 60_000)) // kept until the next add trims it by age
        cache.addRecord(Rec(now - 5000))
        cache.addRecord(Rec(now - 4500)) // too soon after the last one
        cache.addRecord(Rec(now - 3000))
        cache.addRecord(Rec(now - 3000)) // repeats the last timestamp
        cache.addRecord(Rec(now))
        assertEquals(listOf(now - 5000, now - 3000, now), cache.stamps())
        assertEquals(listOf(now - 3000, now), cache.getLastRecords(2).map { it.timeStamp })
        // The upper bound is exclusive: now - 3000 itself is left out.
        assertEquals(listOf(now - 5000), cache.getRecordsBetween(now - 5000, now - 3000).map { it.timeStamp })
        // A reversed range returns an empty list rather than failing.
        assertEquals(0, cache.getRecordsBetween(now, now - 1).size)
        assertEquals(3, cache.drainRecords().size)
        assertEquals(0, cache.size())
    }
}
