/*
 * Carries a money amount as two strings across Parcel. writeToParcel and the Parcel constructor
 * must keep the same order, amount then currency code, or the values swap on read.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A money amount exchanged with the TSM service: its value and currency code.
 */
public class Amount implements Parcelable {
    /**
     * Android uses this creator, an AmountCreator, to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AmountCreator();

    String amount;
    String currencyCode;

    public Amount(Parcel source) {
        amount = source.readString();
        currencyCode = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(currencyCode);
    }
}
