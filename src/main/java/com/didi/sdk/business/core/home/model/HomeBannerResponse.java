/*
 * Element type of the banner list in HomeAdResponse's popup reply.
 */
package com.didi.sdk.business.core.home.model;

/** Banner list entry as the popup API returns it. */
public class HomeBannerResponse {

    public static class Data {
    }
}
