/*
 * Creator that rebuilds NinePatchInfo objects through the class's Parcel constructor and allocates
 * NinePatchInfo arrays. The untyped overrides only forward to the typed readFromParcel and
 * newArrayOf methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {

    NinePatchInfoCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public final NinePatchInfo readFromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] newArrayOf(int size) {
        return new NinePatchInfo[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }
}
