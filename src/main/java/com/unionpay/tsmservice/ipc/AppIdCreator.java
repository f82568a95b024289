/*
 * Rebuilds AppID objects from a Parcel and allocates AppID arrays, serving as the Parcelable
 * creator for that type.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Parcel;
import android.os.Parcelable;

final class AppIdCreator implements Parcelable.Creator {

    AppIdCreator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AppID(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppID[size];
    }
}
