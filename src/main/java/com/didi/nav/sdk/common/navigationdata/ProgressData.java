/*
 * Mutable progress value paired with a source string; its toString labels the output
 * BigViewProgressData rather than using this class name.
 */
package com.didi.nav.sdk.common.navigationdata;

public class ProgressData {
    public float progress;
    public String source;

    @Override
    public String toString() {
        return "BigViewProgressData{" +
                "progress=" + progress +
                ", source='" + source + '\'' +
                '}';
    }
}
