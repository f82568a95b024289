/*
 * Static volatile fields written by OrderStageTask and OrderIdTask, readable from any thread
 * without locking.
 */
package com.didi.flp.v2;

/**
 * The driver's current order as the location SDK was told of it: order id ("" without an order)
 * and driver state (4 = serving an order).
 */
public class DriverOrderState {
    public static volatile String orderId = "";
    public static volatile int driverState;
}
