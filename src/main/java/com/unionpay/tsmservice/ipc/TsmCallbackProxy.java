/*
 * Client-side binder proxy for the ITsmCallback interface: onFinished sends a Bundle as
 * transaction code 1 and onNotify sends two strings as code 2. Each call writes the interface
 * token and its arguments into pooled Parcels and transacts synchronously. It then reads back any
 * remote exception, or, when transact returns false and TsmCallbackStub has a default
 * implementation, passes the same arguments to that local object.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmCallbackProxy implements ResultCallback {

    public static ResultCallback sDefaultImpl;

    private IBinder remote;

    TsmCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onFinished(Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmCallback");
            // The 1/0 flag tells the reader whether a Bundle follows; a null extras sends only the
            // flag.
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (this.remote.transact(1, data, reply, 0)
                    || TsmCallbackStub.getDefaultImpl() == null) {
                reply.readException();
                return;
            } else {
                TsmCallbackStub.getDefaultImpl().onFinished(extras);
                return;
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onNotify(String command, String content) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmCallback");
            data.writeString(command);
            data.writeString(content);
            if (this.remote.transact(2, data, reply, 0)
                    || TsmCallbackStub.getDefaultImpl() == null) {
                reply.readException();
                return;
            } else {
                TsmCallbackStub.getDefaultImpl().onNotify(command, content);
                return;
            }
        } finally {
            // Both parcels are recycled in finally, on every return path and when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
