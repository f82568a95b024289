/*
 * A Parcelable holder for four strings. The Parcel constructor and writeToParcel must keep the
 * same field order, because parcelled strings carry no names. Swapping two writes would move each
 * value into its neighbour's field without any error.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message pushed by the TSM service: id, date, priority and text.
 */
public class MessageDetail implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    String messageId;
    String messageDate;
    String messagePriority;
    String content;

    public MessageDetail(Parcel source) {
        messageId = source.readString();
        messageDate = source.readString();
        messagePriority = source.readString();
        content = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the fields.
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(messageDate);
        dest.writeString(messagePriority);
        dest.writeString(content);
    }
}
