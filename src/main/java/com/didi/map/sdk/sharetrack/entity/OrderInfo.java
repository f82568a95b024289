package com.didi.map.sdk.sharetrack.entity;

/**
 * The order a shared-track route request belongs to.
 */
public class OrderInfo {
}
