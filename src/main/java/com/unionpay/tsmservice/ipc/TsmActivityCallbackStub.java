/*
 * A Binder stub that turns each incoming transaction with code 1 into an onCallback call on a
 * subclass. Every other code falls back to Binder's default handling. The constructor registers
 * the object under DESCRIPTOR. Because of that, queryLocalInterface finds it inside the same
 * process, and asInterface hands back the object itself there, not a proxy.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ITsmActivityCallback: reads what TsmActivityCallbackProxy writes (code 1
 * onCallback) and calls this object.
 */
public abstract class TsmActivityCallbackStub extends Binder implements ServiceCallback {
    /**
     * This token must match the one the proxy writes into every parcel, or enforceInterface
     * rejects the call.
     */
    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmActivityCallback";

    public TsmActivityCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** This process's object for a local binder, else a proxy that writes to the remote one. */
    public static ServiceCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns null for a binder from another process, so that case falls
        // through to a new proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ServiceCallback ? (ServiceCallback) local : new TsmActivityCallbackProxy(binder);
    }

    /** The local fallback a proxy uses when the remote side does not handle a call. */
    public static ServiceCallback getDefaultImpl() {
        return TsmActivityCallbackProxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // This check runs before any field is read, so a parcel written for another interface
        // fails without calling onCallback.
        data.enforceInterface(DESCRIPTOR);
        String command = data.readString();
        String content = data.readString();
        int result = data.readInt();
        // The three values are read in the order the proxy writes them. A nonzero int flag means a
        // Bundle follows, and zero gives a null Bundle. Java evaluates arguments left to right, so
        // the flag check runs after result has been read.
        onCallback(command, content, result, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        return true;
    }
}
