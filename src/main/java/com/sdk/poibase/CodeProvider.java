/*
 * Supplies an integer scene type and request type to its callers.
 */
package com.sdk.poibase;

public interface CodeProvider {

    int getSceneType();

    int getRequestType();

}
