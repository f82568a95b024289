/*
 * Single-method callback that signals finished work and carries no data.
 */
package com.didi.map.sdk.assistant;

public interface SimpleCallback {
    void onComplete();
}
