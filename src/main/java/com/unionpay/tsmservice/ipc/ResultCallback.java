/*
 * Defines the binder interface for request results: onFinished delivers a result bundle and
 * onNotify a command with its content. Both can throw RemoteException across processes.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback (ITsmCallback) through which the TSM service reports a finished request and
 * progress notices.
 */
public interface ResultCallback extends IInterface {

    void onFinished(Bundle extras) throws RemoteException;

    void onNotify(String command, String content) throws RemoteException;
}
