/*
 * Binder callback interface that delivers a named result string, an int code and an extra Bundle.
 */
package com.unionpay.tsmservice.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {

	void onCallback(String name, String result, int code,
			Bundle extraParams) throws RemoteException;
}
