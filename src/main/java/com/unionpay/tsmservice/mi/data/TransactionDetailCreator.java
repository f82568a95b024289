/*
 * Creator that rebuilds TransactionDetail objects through the class's Parcel constructor and
 * allocates TransactionDetail arrays, with every slot null. The untyped overrides only forward to
 * the typed readFromParcel and newArrayOf methods.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {

    TransactionDetailCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    public final TransactionDetail readFromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] newArrayOf(int size) {
        return new TransactionDetail[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }
}
