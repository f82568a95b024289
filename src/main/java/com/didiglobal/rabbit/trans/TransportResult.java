/*
 * Serves only as a namespace; the private constructor stops it from being instantiated.
 */
package com.didiglobal.rabbit.trans;

/** Results a {@link Transport} hands back. */
public final class TransportResult {

    private TransportResult() {}

    /** The server's answer to one {@link Transport#send} call. */
    public static class Response2 {
    }
}
