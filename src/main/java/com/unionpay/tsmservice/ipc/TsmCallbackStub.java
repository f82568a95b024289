/*
 * A Binder stub that sends transaction code 1 to onFinished and code 2 to onNotify on a subclass;
 * any other code goes to Binder's default handling. The constructor registers the object under
 * DESCRIPTOR, so asInterface returns the object itself for a binder in the same process. Each
 * handled code checks the interface token and writes a no-exception reply before returning true.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ITsmCallback: reads what TsmCallbackProxy writes (code 1 onFinished, code 2
 * onNotify) and calls this object.
 */
public abstract class TsmCallbackStub extends Binder implements ResultCallback {
    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmCallback";

    public TsmCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** This process's object for a local binder, else a proxy that writes to the remote one. */
    public static ResultCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ResultCallback ? (ResultCallback) local : new TsmCallbackProxy(binder);
    }

    /** The local fallback a proxy uses when the remote side does not handle a call. */
    public static ResultCallback getDefaultImpl() {
        return TsmCallbackProxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                // A nonzero int flag means a Bundle follows; zero calls onFinished with null.
                onFinished(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first string in the parcel
                // becomes onNotify's first parameter and the second string its second.
                onNotify(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            // Codes other than 1 and 2 go to Binder, which also answers its own system
            // transactions.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
