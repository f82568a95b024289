/*
 * Static holder. The field is volatile, so a provider set on one thread is seen by readers on
 * other threads.
 */
package com.didichuxing.upgrade.config;

/**
 * What the upgrade notifications show; the host sets {@link #textProvider} before the download
 * starts, and without it no notification is posted.
 */
public class UpgradeNotifyConfig {

    public interface TextProvider {
        /** Drawable id of the status-bar icon. */
        int getSmallIcon();

        String getTicker();

        String getTitle();

        String getContentText();
    }

    public static volatile TextProvider textProvider;
}
