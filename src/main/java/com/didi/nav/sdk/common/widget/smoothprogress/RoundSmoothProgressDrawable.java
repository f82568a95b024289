/*
 * Configures the smooth progress bar with one corner radius on all four corners, a fixed 800 ms
 * decelerating animation, and colours that can be swapped later, each swap followed by a redraw.
 */
package com.didi.nav.sdk.common.widget.smoothprogress;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class RoundSmoothProgressDrawable extends SmoothProgressDrawable {

    private static final long DURATION_MS = 800;

    private float cornerRadius;

    private int backgroundColor;

    private int progressColor;

    public RoundSmoothProgressDrawable(float cornerRadius, int backgroundColor, int progressColor) {
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidateSelf();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidateSelf();
    }

    @Override
    protected float[] getCornerRadii() {
        // All eight entries, the x and y radius of every corner, get the same value, giving a
        // uniformly rounded rectangle; a radius of 0 would give square corners.
        float[] radii = new float[8];
        radii[0] = cornerRadius;
        radii[1] = cornerRadius;
        radii[2] = cornerRadius;
        radii[3] = cornerRadius;
        radii[4] = cornerRadius;
        radii[5] = cornerRadius;
        radii[6] = cornerRadius;
        radii[7] = cornerRadius;
        return radii;
    }

    @Override
    protected int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    protected int getProgressColor() {
        return progressColor;
    }

    @Override
    protected TimeInterpolator getInterpolator() {
        // A new instance is returned for each animation that setProgress starts.
        return new DecelerateInterpolator();
    }

    @Override
    protected long getDuration() {
        return DURATION_MS;
    }
}
