/*
 * Gson-mapped order record with public, mutable fields. OrderCacheManager.updateRecord writes
 * mRecordInfo in place on these objects. The helper methods turn the raw ints into the checks the
 * serving page uses, and Serializable lets an order be stored or passed as a whole.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One order the driver is serving, as the serving page holds it: ids, status, whether the
 * "arrived at pickup" request may be made, and its in-car recording flag.
 */
public class NOrderInfo implements Serializable {
    /** Order statuses: on the way to the pickup, arrived there, passenger on board, finished. */
    public static final int STATUS_PICKING_UP = 1;
    public static final int STATUS_ARRIVED = 2;
    public static final int STATUS_ON_BOARD = 4;
    public static final int STATUS_FINISHED = 5;

    @SerializedName("oid")
    public String mOrderId;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("business_id")
    public int mBusinessId;

    @SerializedName("travel_id")
    public String mTravelId;

    /** 1 when the driver may ask the server to confirm arrival at the pickup. */
    @SerializedName("arrived_appoint")
    public int mArrivedAppoint;

    @SerializedName("record_info")
    public RecordInfo mRecordInfo;

    /**
     * flag is a boxed Integer, so a missing flag stays null rather than becoming 0.
     */
    public static class RecordInfo implements Serializable {
        /** 1: record the trip's audio. */
        @SerializedName("flag")
        public Integer flag;
    }

    public boolean isArrivedStatus() {
        return mStatus == STATUS_ARRIVED;
    }

    public boolean isArrivedAppointEnabled() {
        // Any value other than 1, such as 0 or 2, counts as disabled.
        return mArrivedAppoint == 1;
    }

    public String getTravelId() {
        return mTravelId;
    }

    /** The recording flag, 0 when the order has none. */
    public int recordFlag() {
        // Unboxing happens only after both null checks, so a missing block or flag cannot throw;
        // flag 1 gives 1.
        return mRecordInfo == null || mRecordInfo.flag == null ? 0 : mRecordInfo.flag;
    }
}
