package com.unionpay.tsmservice.ipc;

/**
 * The channel a request's result travels back on, handed through RequestInfo to the TSM client.
 */
public interface RemoteChannel {
}
