/*
 * Creator that rebuilds SeAppDetail objects through the class's Parcel constructor and allocates
 * SeAppDetail arrays. The untyped overrides only forward to the typed readFromParcel and
 * newArrayOf methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {

    SeAppDetailCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public final SeAppDetail readFromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newArrayOf(int size) {
        return new SeAppDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }
}
