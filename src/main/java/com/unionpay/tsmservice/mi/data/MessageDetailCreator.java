/*
 * Creator that rebuilds MessageDetail objects through the class's Parcel constructor and allocates
 * MessageDetail arrays. The untyped overrides only forward to the typed readFromParcel and
 * newArrayOf methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

    MessageDetailCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public final MessageDetail readFromParcel(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newArrayOf(int size) {
        return new MessageDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }
}
