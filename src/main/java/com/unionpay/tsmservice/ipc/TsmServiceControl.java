package com.unionpay.tsmservice.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for driving a session; every call crosses processes and can throw
 * RemoteException.
 */
public interface TsmServiceControl extends IInterface {

    /** Begin session. */
    void startSession() throws RemoteException;

    /** Touch position. */
    void setTouchPosition(float x, float y) throws RemoteException;

    /** Set display mode. */
    void setDisplayMode(int mode) throws RemoteException;

    /** Clear session. */
    void clearSession() throws RemoteException;

    /** Finish session. */
    void finishSession() throws RemoteException;
}
