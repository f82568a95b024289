/*
 * Static helper. Only the head is examined, so the queue's order matters.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.tracklib.model.TrackRecord;

import java.util.Queue;

/**
 * Drops records from the head of a time-ordered queue once they are older than the given age.
 */
public final class CacheTrimmer {

    private CacheTrimmer() {
    }

    public static <T extends TrackRecord> void trim(Queue<T> queue, long maxAgeMillis) {
        long now = System.currentTimeMillis();
        T oldest;
        // Example: with now at 10000 and a limit of 3000, a head at 6000 is 4000 old and dropped,
        // and one at 8000 stops the loop. A record aged exactly the limit is kept.
        while ((oldest = queue.peek()) != null && now - oldest.getTimeStamp() > maxAgeMillis) {
            queue.poll();
        }
    }
}
