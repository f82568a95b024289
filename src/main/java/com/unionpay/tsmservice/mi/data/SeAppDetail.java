/*
 * A Parcelable made of three strings. The constructor reads them in the same order writeToParcel
 * writes them: AID, then name, then version.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card application on the secure element: its AID, name and version.
 */
public class SeAppDetail implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    String appAid;
    String appName;
    String appVersion;

    public SeAppDetail(Parcel source) {
        appAid = source.readString();
        appName = source.readString();
        appVersion = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means none of the fields is a file descriptor.
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(appVersion);
    }
}
