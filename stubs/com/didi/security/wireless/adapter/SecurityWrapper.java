// Stand-in for the maker's security (anti-fraud) SDK, which is not served: it keeps the mode and
// the user-info provider it is given and records the reported events in memory (the last 200),
// each with the uid the provider gives at that moment, instead of sending them to the SDK's
// backend. It produces no secure values.
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class SecurityWrapper {

    public enum uMode { COM, UNCOM }

    private static final int KEEP = 200;
    private static final ArrayDeque<String> EVENTS = new ArrayDeque<>();
    private static volatile uMode mode = uMode.UNCOM;
    private static volatile SecurityInfoProvider provider;

    private SecurityWrapper() {
    }

    public static void init(Context context, uMode m) {
        mode = m;
    }

    public static void setInfoProvider(Context context, SecurityInfoProvider p) {
        provider = p;
        if (p != null) p.onInit(0);
    }

    /** Records "name:value@uid" while in COM mode; UNCOM mode reports nothing. */
    public static void reportEvent(String name, String value) {
        if (mode != uMode.COM) return;
        SecurityInfoProvider p = provider;
        synchronized (EVENTS) {
            if (EVENTS.size() == KEEP) EVENTS.removeFirst();
            EVENTS.addLast(name + ":" + value + "@" + (p == null ? null : p.getUid()));
        }
    }

    public static void reportCustomEvent(String event) {
        reportEvent("custom", event);
    }

    public static void reportTouchEvent(MotionEvent event) {
        if (event != null) reportEvent("touch", event.getActionMasked() + "," + event.getX() + "," + event.getY());
    }

    public static void refresh() {
        SecurityInfoProvider p = provider;
        if (p != null) p.onInit(0);
    }

    public static String getSecureValue(String key) {
        return null;
    }

    /** The recorded events, oldest first. */
    public static List<String> reportedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
