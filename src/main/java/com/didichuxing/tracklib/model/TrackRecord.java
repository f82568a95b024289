/*
 * CacheTrimmer reads getTimeStamp to decide which queued records have aged out.
 */
package com.didichuxing.tracklib.model;

/**
 * A record of the driving track, stamped with its time (epoch milliseconds).
 */
public interface TrackRecord {
    long getTimeStamp();
}
