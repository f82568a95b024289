/*
 * Singleton facade that tolerates a missing implementation, wrapping whichever AppInfo
 * implementation ServiceLocator supplies for the interface. The delegate is looked up once, when
 * the single instance is built on the first getInstance call, and every getter forwards to it.
 * When the lookup yields null, each getter returns a fixed default instead of throwing: null for
 * objects and strings, 0 for ints, 0.0 for coordinates and false for the debug flag.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceLocator;

public final class AppInfoProvider implements AppInfo {

    /**
     * Final and assigned only at construction, so an implementation registered with ServiceLocator
     * after the instance exists is never picked up.
     */
    private final AppInfo delegate// Delegate all to the provider
            = (AppInfo) ServiceLocator.load(AppInfo.class).get();

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final String getLocale() {
        return delegate != null ? delegate.getLocale() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public final int getVersionCode() {
        return delegate != null ? delegate.getVersionCode() : 0;
    }

    @Override
    public final String getSessionId() {
        return delegate != null ? delegate.getSessionId() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final boolean isDebugMode() {
        // Short-circuit evaluation: with no delegate the result is false and isDebugMode is never
        // called.
        return delegate != null && delegate.isDebugMode();
    }

    @Override
    public final double getLatitude() {
        return delegate != null ? delegate.getLatitude() : 0.0d;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0.0d;
    }

    @Override
    public final int getCityId() {
        return delegate != null ? delegate.getCityId() : 0;
    }

    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public final String getPhoneNumber() {
        return delegate != null ? delegate.getPhoneNumber() : null;
    }

    @Override
    public final ServiceConfig getServiceConfig() {
        return delegate != null ? delegate.getServiceConfig() : null;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AppInfoProvider() {
    }

    /**
     * The JVM initializes this holder once, on first access from getInstance, so creation is lazy
     * and the ServiceLocator lookup runs at most once without explicit locking.
     */
    private static final class SingletonHolder {
        static final AppInfoProvider INSTANCE = new AppInfoProvider();
    }

    public static final AppInfoProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
