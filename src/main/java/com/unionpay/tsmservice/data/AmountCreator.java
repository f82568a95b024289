/*
 * Rebuilds Amount objects from a Parcel by calling the Amount(Parcel) constructor, and allocates
 * Amount arrays for the Parcelable machinery.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator {
    AmountCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAmount(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createAmountArray(i);
    }

    public final Amount createAmount(Parcel parcel) {
        return new Amount(parcel);
    }

    /**
     * Every slot of the returned array starts as null.
     */
    public final Amount[] createAmountArray(int i) {
        return new Amount[i];
    }
}
