/*
 * Client-side binder proxy that sends an activity callback to a remote ITsmActivityCallback object
 * as transaction code 1. When the remote side does not handle the call, it falls back to the
 * default implementation registered on TsmActivityCallbackStub.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class TsmActivityCallbackProxy implements ServiceCallback {

    public static ServiceCallback sDefaultImpl;

    private IBinder remote;

    TsmActivityCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onCallback(
            String command, String content, int result, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.unionpay.tsmservice.mi.ITsmActivityCallback");
            data.writeString(command);
            data.writeString(content);
            data.writeInt(result);
            // A flag int comes before the Bundle: 1 when one is present, 0 for null. The write
            // order is token, command, content, result, flag, bundle, and the receiving side must
            // read in that same order.
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // readException rethrows any exception that the remote side wrote into the reply.
            // Local delegation happens only when transact returns false and a default
            // implementation exists.
            if (this.remote.transact(1, data, reply, 0)
                    || TsmActivityCallbackStub.getDefaultImpl() == null) {
                reply.readException();
                return;
            } else {
                TsmActivityCallbackStub.getDefaultImpl().onCallback(command, content, result, extras);
                return;
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
