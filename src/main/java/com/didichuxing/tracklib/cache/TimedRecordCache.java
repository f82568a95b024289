/*
 * Keeps a concurrent, insertion-ordered queue of track records and admits a record only when it is
 * non-null, far enough after the last accepted one and, if duplicates are off, carries a new
 * timestamp. After each admission the queue and maximum age go to CacheTrimmer.trim. Readers get a
 * full copy, a time window, the last N records or a drain that empties the queue.
 */
package com.didichuxing.tracklib.cache;

import com.didichuxing.tracklib.model.TrackRecord;
import com.didichuxing.tracklib.util.CacheTrimmer;
import com.didichuxing.tracklib.util.TrackLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimedRecordCache<T extends TrackRecord> {
    private static final String logTag = "CacheCollection";
    /**
     * ConcurrentLinkedQueue keeps insertion order, so the head is the oldest accepted record.
     */
    private Queue<T> queue;
    private long maxAgeMillis;

    public TimedRecordCache(long maxAgeMillis) {
        this(maxAgeMillis, true);
    }

    /**
     * Zero, the constructor default, turns off the spacing check.
     */
    private long minIntervalMillis;
    // when false, a record with the same timestamp as the latest one is skipped
    private boolean allowDuplicates;

    public TimedRecordCache(long maxAgeMillis, boolean allowDuplicates) {
        this.queue = new ConcurrentLinkedQueue<>();
        this.minIntervalMillis = 0;
        this.allowDuplicates = true;
        this.maxAgeMillis = maxAgeMillis;
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * Set only on an accepted add; clear() and drainRecords() keep it, so later checks still
     * compare against it.
     */
    private T latestRecord;

    public void addRecord(T record) {
        // The record becomes latestRecord only after it is queued and the queue is trimmed.
        if (record != null && isOutsideMinInterval(record) && isNewRecord(record)) {
            this.queue.add(record);
            CacheTrimmer.trim(this.queue, this.maxAgeMillis);
            this.latestRecord = record;
        }
    }

    private boolean isNewRecord(T record) {
        // Only an equal timestamp counts as a duplicate; an older one passes.
        return this.allowDuplicates || this.latestRecord == null ||
                record.getTimeStamp() != this.latestRecord.getTimeStamp();
    }

    private boolean isOutsideMinInterval(T record) {
        if (this.minIntervalMillis > 0 && this.latestRecord != null) {
            long interval = record.getTimeStamp() - this.latestRecord.getTimeStamp();
            // Example with minIntervalMillis 1000 and a latest timestamp of 5000: 5500 gives 500
            // and is rejected, 6000 is kept, and 4000 gives -1000 and is kept, since timestamps
            // that do not move forward pass this check.
            return interval <= 0 || interval >= this.minIntervalMillis;
        }
        return true;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public List<T> getRecords() {
        return new ArrayList<>(this.queue);
    }

    /**
     * Polls until empty, so records added by another thread meanwhile may be returned too.
     */
    public List<T> drainRecords() {
        List<T> records = new LinkedList<>();
        while (true) {
            T record = this.queue.poll();
            if (record == null) {
                break;
            }
            records.add(record);
        }
        return records;
    }

    public void clear() {
        this.queue.clear();
    }

    public long getMaxAgeMillis() {
        return this.maxAgeMillis;
    }

    public void setMaxAgeMillis(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    public int size() {
        return this.queue.size();
    }

    public T peekOldest() {
        return this.queue.peek();
    }

    public void setMinIntervalMillis(long millis) {
        this.minIntervalMillis = millis;
    }

    public T getLatestRecord() {
        return this.latestRecord;
    }

    public boolean isOldestOlderThan(long millis) {
        T oldest = peekOldest();
        if (oldest != null) {
            // Age is wall clock minus the record's timestamp, read as epoch milliseconds; an empty
            // queue gives false.
            long age = System.currentTimeMillis() - oldest.getTimeStamp();
            return age >= millis;
        }
        return false;
    }

    public List<T> getRecordsBetween(long start, long end) {
        TrackLog.debug("[CacheCollection] startMillis: " + start + " endMillis: " + end +
                " size: " + this.queue.size());
        List<T> records = new LinkedList<>();
        // Bad bounds give an empty list; the window includes start and excludes end.
        if (start > 0 && end > 0 && end > start) {
            for (T record : this.queue) {
                long timestamp = record.getTimeStamp();
                if (timestamp >= start && timestamp < end) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    public List<T> getLastRecords(int count) {
        List<T> lastRecords = new ArrayList<>(count);
        // Example: size 10 and count 3 give start 7, so positions 8 to 10 are returned; a count
        // above the size returns every record, and a negative count makes the ArrayList
        // constructor throw.
        int idx = 0, start = this.queue.size() - count;
        if (start < 0) {
            start = 0;
        }
        for (T record : this.queue) {
            idx++;
            if (idx > start) {
                lastRecords.add(record);
            }
        }
        return lastRecords;
    }

    public long getMinIntervalMillis() {
        return this.minIntervalMillis;
    }
}
