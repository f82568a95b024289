/*
 * Service interface that gives SDK code the host app's context: user, token, device and session
 * values, app build data, location and city, locale and channel, service configuration, the debug
 * flag, and the Android context and activities.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface AppInfo {

    int getCityId();

    String getAppId();

    String getAppName();

    String getUserId();

    String getToken();

    String getDeviceId();

    String getLocale();

    String getChannel();

    double getLongitude();

    ServiceConfig getServiceConfig();

    boolean isDebugMode();

    double getLatitude();

    String getSessionId();

    String getPhoneNumber();

    Context getContext();

    String getVersionName();

    int getVersionCode();

    Activity getCurrentActivity();

    Activity getTopActivity();
}
