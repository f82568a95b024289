/*
 * A Parcelable made of two strings: the type is written first and the description second, and the
 * Parcel constructor reads them back in that order.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An update offered by the TSM service: its type and description.
 */
public class UpdateInfo implements Parcelable {
    /**
     * Android looks up this static field by name when it unparcels the object.
     */
    public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();

    String type;
    String desc;

    public UpdateInfo(Parcel source) {
        type = source.readString();
        desc = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(desc);
    }
}
