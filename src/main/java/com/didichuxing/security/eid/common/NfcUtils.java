package com.didichuxing.security.eid.common;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * NFC工具类，提供NFC相关功能的检测
 */
public class NfcUtils {

    /**
     * 检测当前设备是否支持NFC功能
     * 
     * @param context 应用上下文
     * @return true表示支持NFC，false表示不支持
     */
    public static boolean isNfcSupported(Context context) {
        // getDefaultAdapter returns null when the device has no NFC hardware, so a null result
        // means NFC is not supported.
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * 检测当前设备NFC功能是否已启用
     * 
     * @param context 应用上下文
     * @return true表示NFC已启用，false表示未启用
     */
    public static boolean isNfcEnabled(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        // The null check must come first so devices without NFC return false instead of throwing.
        // A true result here also implies isNfcSupported is true.
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }
}
