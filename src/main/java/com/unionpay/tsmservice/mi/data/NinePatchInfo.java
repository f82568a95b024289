/*
 * A Parcelable that pairs a Bitmap with its raw chunk bytes. It writes them and reads them back in
 * the same order: the bitmap first, then the byte array.
 */
package com.unionpay.tsmservice.mi.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image for the secure keyboard (see the *NinePatch keys of TsmKeys): the bitmap and
 * its nine-patch chunk.
 */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    Bitmap bitmap;
    byte[] chunk;

    public NinePatchInfo(Parcel source) {
        // Bitmap's class loader lets the nested Parcelable be rebuilt. A null written by
        // writeParcelable reads back as null.
        bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        // createByteArray gives null when writeByteArray was passed null, so a missing chunk comes
        // back as missing.
        chunk = source.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order the Parcel constructor reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeByteArray(chunk);
    }
}
