/*
 * Detects the device vendor and vendor ROM (MIUI or EMUI) by reading Android system properties
 * through reflection on the hidden SystemProperties class. Results go into static fields, so later
 * calls skip the reflective lookup. getManufacturer lowercases Build.MANUFACTURER. isMiui and
 * isEmui return true when their property is non-empty. getEmuiVersion depends on isEmui, and the
 * isEmui3x checks match substrings of the version string it returns. hasMiuiNotch reads the MIUI
 * notch flag separately on every call and caches nothing.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomUtils {

    public static final String VALUE_UNKNOWN = "unknown";
    public static final String VENDOR_OPPO = "oppo";
    public static final String VENDOR_SMARTISAN = "smartisan";
    public static final String VENDOR_VIVO = "vivo";
    public static final String VENDOR_XIAOMI = "xiaomi";
    public static final String VENDOR_MEIZU = "meizu";
    public static final String VENDOR_360 = "360";
    public static final String VENDOR_HUAWEI = "huawei";
    public static final String VENDOR_SAMSUNG = "samsung";
    private static final String EMUI_VERSION_PROPERTY = "ro.build.version.emui";
    private static final String MIUI_VERSION_PROPERTY = "ro.miui.ui.version.name";
    /**
     * Lazy caches: null means the value has not been read yet, and emuiProp and miuiVersion hold
     * the raw property text.
     */
    private static String emuiProp;
    private static String emuiVersion;
    private static String manufacturer;
    private static String miuiVersion;

    public static String getManufacturer() {
        // An empty cache is refilled on every call, including the empty string stored when
        // Build.MANUFACTURER is blank, so only a non-empty vendor name is kept.
        if (TextUtils.isEmpty(manufacturer)) {
            String str = Build.MANUFACTURER;
            if (TextUtils.isEmpty(str)) {
                manufacturer = "";
            } else {
                // Lowercased to match the lowercase form of the VENDOR_ constants, e.g. Xiaomi
                // becomes xiaomi.
                manufacturer = str.toLowerCase();
            }
        }
        return manufacturer;
    }

    /** Returns the system property, or an empty string if it cannot be read. */
    public static String getSystemProperty(String key) {
        // Stays empty when any reflective step throws, because each catch only prints the stack
        // trace.
        String result = "";
        try {
            // SystemProperties is not in the public SDK, so it is looked up by name and its
            // get(String) method is called reflectively.
            final Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            final Method method = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is null.
            result = (String) method.invoke(null, key);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets xiaomi notch screen tag.
     *
     * @param key not used
     * @return the xiaomi notch screen tag
     */
    public static boolean hasMiuiNotch(String key) {
        // The flag is read as an int with default 0, so only exactly 1 reports a notch; any other
        // value or a failed lookup gives false.
        final String SYS_KEY_NOTCH = "ro.miui.notch";
        boolean hasNotch = false;
        try {
            Class mClass = Class.forName("android.os.SystemProperties");
            if (mClass != null) {
                Method getMethod = mClass.getDeclaredMethod("getInt", String.class, int.class);
                if (getMethod != null) {
                    // The receiver argument is ignored because getInt is static.
                    int ret = (int) getMethod.invoke(mClass, SYS_KEY_NOTCH, 0);
                    hasNotch = (ret == 1);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNotch;
    }


    public static boolean isMiui() {
        // Only null triggers a lookup, so an empty result is cached too and never read again.
        if (miuiVersion == null) {
            miuiVersion = getSystemProperty(MIUI_VERSION_PROPERTY);
        }

        return !TextUtils.isEmpty(miuiVersion);
    }

    public static boolean isEmui() {
        if (emuiProp == null) {
            emuiProp = getSystemProperty(EMUI_VERSION_PROPERTY);
        }
        return !TextUtils.isEmpty(emuiProp);
    }

    public static boolean isEmui3() {
        return isEmui30() || isEmui31();
    }

    public static boolean isEmui31() {
        // On a non-EMUI device getEmuiVersion yields an empty string, so both version checks
        // return false there.
        String emuiV = getEmuiVersion();
        // True for the exact value EmotionUI 3 or any value containing EmotionUI_3.1, e.g.
        // EmotionUI_3.1.2.
        return "EmotionUI 3".equals(emuiV) || emuiV.contains("EmotionUI_3.1");
    }

    public static boolean isEmui30() {
        String emuiV = getEmuiVersion();
        return emuiV.contains("EmotionUI_3.0");
    }

    public static String getEmuiVersion() {
        if (emuiVersion == null) {
            // isEmui caches the same property in emuiProp, yet the property is read a second time
            // here; a non-EMUI device stores an empty string, not null, so the check is not
            // repeated.
            emuiVersion = isEmui()
                    ? getSystemProperty(EMUI_VERSION_PROPERTY)
                    : "";
        }

        return emuiVersion;
    }
}
