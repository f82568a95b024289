/*
 * An interface with two calls: isServiceAvailable checks a service by name, and sendRequest sends
 * the packed header and data JSON together with the parser and channel that receive the answer. A
 * RemoteException from sendRequest passes on to the caller.
 */
package com.unionpay.tsmservice.ipc;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.result.core.ResultParser;

import org.json.JSONObject;

/**
 * The client connected to the on-device TSM service, which RequestTask sends its packed requests
 * through.
 */
public interface ServiceCallbacks {

    boolean isServiceAvailable(String serviceName);

    /** Sends one request; returns the client's status code. */
    int sendRequest(JSONObject header, JSONObject data, ResultParser parser, RemoteChannel channel) throws RemoteException;
}
