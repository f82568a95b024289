package com.didi.sdk.business.api.appinfo;

/** The host app's service configuration, as an AppInfo implementation hands it out. */
public class ServiceConfig {
}
