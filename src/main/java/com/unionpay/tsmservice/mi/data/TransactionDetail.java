/*
 * A Parcelable made of five strings. The Parcel constructor reads them in exactly the order
 * writeToParcel writes them, since the parcel stores values by position only.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card transaction: id, type, date, amount and order number.
 */
public class TransactionDetail implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    String transId;
    String transType;
    String transDate;
    /**
     * The amount is kept as text, so nothing here parses or rounds it.
     */
    String amount;
    String orderNo;

    public TransactionDetail(Parcel source) {
        transId = source.readString();
        transType = source.readString();
        transDate = source.readString();
        amount = source.readString();
        orderNo = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transId);
        dest.writeString(transType);
        dest.writeString(transDate);
        dest.writeString(amount);
        dest.writeString(orderNo);
    }
}
