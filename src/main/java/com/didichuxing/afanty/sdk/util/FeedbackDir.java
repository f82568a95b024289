/*
 * Creates a "feedback" folder under the app cache directory during init and hands it out through a
 * static getter; until init receives a non-null context, getDir returns null.
 */
package com.didichuxing.afanty.sdk.util;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    private static File dir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        final File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    public static void ensureDir(File dir) {

        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
