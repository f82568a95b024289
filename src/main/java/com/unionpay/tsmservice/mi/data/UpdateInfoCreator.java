/*
 * Creator that rebuilds UpdateInfo objects through the class's Parcel constructor and allocates
 * UpdateInfo arrays. The untyped overrides only forward to the typed readFromParcel and newArrayOf
 * methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {

    UpdateInfoCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public final UpdateInfo readFromParcel(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] newArrayOf(int size) {
        return new UpdateInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }
}
