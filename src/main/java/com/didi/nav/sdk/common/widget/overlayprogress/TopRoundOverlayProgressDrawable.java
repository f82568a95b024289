/*
 * Configures the overlay progress bar with a background rounded only on its top corners, a fixed
 * 800 ms decelerating animation, and colours that can be changed later.
 */
package com.didi.nav.sdk.common.widget.overlayprogress;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class TopRoundOverlayProgressDrawable extends OverlaySmoothProgressDrawable {

    private static final long DURATION_MS = 800;

    private float cornerRadius;

    private int backgroundColor;

    private int progressColor;

    public TopRoundOverlayProgressDrawable(float cornerRadius, int backgroundColor, int progressColor) {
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
        // Path.addRoundRect reads x,y radius pairs for top-left, top-right, bottom-right, then
        // bottom-left, so the first four entries round the top and the zeros keep the bottom
        // square.
        float[] radii = new float[8];
        radii[0] = cornerRadius;
        radii[1] = cornerRadius;
        radii[2] = cornerRadius;
        radii[3] = cornerRadius;
        radii[4] = 0;
        radii[5] = 0;
        radii[6] = 0;
        radii[7] = 0;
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
        // A new instance is returned each time setProgress starts an animation.
        return new DecelerateInterpolator();
    }

    @Override
    protected long getDuration() {
        return DURATION_MS;
    }
}
