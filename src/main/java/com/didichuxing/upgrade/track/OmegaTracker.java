/*
 * Forwards tracking calls to the Omega SDK by reflection, so this code runs whether or not that
 * SDK is present.
 */
package com.didichuxing.upgrade.track;

import com.didichuxing.upgrade.common.ReflectionUtil;

import java.util.Map;

/**
 * 数据统计类，本身是单例，对外提供trackEvent方法
 *
 * 底层通过反射调用 OmegaSDK
 */
public class OmegaTracker {

    private Class<?> omegaClass;

    /**
     * If the class is not on the classpath, omegaClass stays null: every method below then does
     * nothing, and getOmegaId returns an empty string.
     */
    private OmegaTracker() {
        try {
            omegaClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static OmegaTracker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder defers construction until the first getInstance call, and class loading
     * guarantees the construction happens once.
     */
    private static class Holder {
        public static final OmegaTracker INSTANCE = new OmegaTracker();
    }

    public void trackEvent(String eventId) {
        if(omegaClass != null) {
            ReflectionUtil.invoke(omegaClass, "trackEvent", new Class[]{String.class}, new Object[]{eventId});
        }
    }

    public void trackEventWithParams(String eventId, Map<String, Object> map) {
        if(omegaClass != null) {
            ReflectionUtil.invoke(omegaClass, "trackEvent", new Class[]{String.class, Map.class}, new Object[]{eventId, map});
        }
    }

    public String getOmegaId() {
        if(omegaClass != null) {
            return (String) ReflectionUtil.invoke(omegaClass, "getOmegaId", null, null);
        }else {
            return "";
        }
    }
}
