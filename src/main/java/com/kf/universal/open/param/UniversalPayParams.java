/*
 * Public fields are read and written directly; unset ones keep Java defaults of 0, null or false.
 */
package com.kf.universal.open.param;

/**
 * The order a pay page is opened for, as its analytics report it.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
