/*
 * Declares three string getters for a name, a description and an icon URL.
 */
package com.sdk.poibase;

public interface InfoProvider {

    String getName();

    String getDescription();

    String getIconUrl();

}
