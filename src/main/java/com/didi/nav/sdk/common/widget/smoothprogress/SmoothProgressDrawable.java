/*
 * Draws a progress bar as a single filled shape whose right edge grows or shrinks in an animation
 * when the progress value changes. setProgress turns the fraction into a pixel edge from the
 * current bounds and runs a ValueAnimator. Its update and end callbacks write rect.right and
 * invalidate, and draw builds the rounded or square path from that shared rect on each frame.
 * Subclasses provide the colour, corner radii, duration and interpolator.
 */
package com.didi.nav.sdk.common.widget.smoothprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.didi.nav.sdk.common.utils.NavLog;

public abstract class SmoothProgressDrawable extends Drawable implements Animatable {

    private static final String TAG = "SmoothProgress";

    /**
     * Last accepted target fraction; the next animation starts from its pixel position, and equal
     * values are ignored.
     */
    private float progress = 0;
    private Path path;
    private Paint paint;
    /**
     * Shared state: draw refreshes left, top and bottom from bounds, while setProgress and its
     * animator own right.
     */
    private RectF rect;
    private PorterDuffXfermode xfermode;
    private Rect bounds;
    /**
     * Becomes true in scheduleSelf and false in stop; start invalidates only while it is false.
     */
    private boolean running;
    private ValueAnimator animator;

    public SmoothProgressDrawable() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        rect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        running = true;
        super.scheduleSelf(what, when);
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }

        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }

        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();

        int newLayer = canvas.saveLayer(0, 0, bounds.width(), bounds.height(), null
                , Canvas.ALL_SAVE_FLAG);

        // the right edge is driven by the progress animation
        rect.left = bounds.left;
        rect.top = bounds.top;
        rect.bottom = bounds.bottom;

        paint.setColor(getProgressColor());

        float[] rd = getCornerRadii();
        path.reset();
        // A null radii array from the subclass gives a square-cornered rectangle.
        if (rd != null) {
            path.addRoundRect(rect, rd, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);

        canvas.restoreToCount(newLayer);
    }

    public void setProgress(float progress) {
        NavLog.d(TAG, "setProgress progress:" +  progress);

        if (progress == 0) {
            progress = 0;
        }
        // Fractions above 1 are capped: with width 400, setProgress(2) aims the edge at 400, not
        // 800.
        if (progress > 1) {
            progress = 1;
        }

        if (this.progress == progress) {
            NavLog.d(TAG, "setProgress return for progress not change");
            return;
        }


        // cancel also runs onAnimationEnd, which snaps rect.right to the old target; that equals
        // start below, so the new animation begins without a jump.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }


        // Example: at width 200, going from 0.25 to 0.75 animates the edge from 50 to 150 pixels.
        float start = getBounds().width() * this.progress;
        rect.right = start;
        float offset = getBounds().width() * progress;

        // Going to zero skips the animator and empties the bar in one redraw.
        if (progress == 0) {
            rect.right = 0;
            invalidateSelf();
        } else {
            animator = ValueAnimator.ofFloat(start, offset);
            animator.setDuration(getDuration());
            TimeInterpolator itp = getInterpolator();
            if (itp != null) {
                animator.setInterpolator(itp);
            }
            animator.addUpdateListener(animation -> onAnimationUpdate(animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Fixes the edge at this call's exact pixel target once the animation
                    // finishes.
                    rect.right = offset;
                    invalidateSelf();
                }
            });
            animator.start();
        }

        // Saved last, so start above was computed from the previous target.
        this.progress = progress;
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        rect.right = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Colour and radii are read on every draw, interpolator and duration once per animation; a
     * null interpolator keeps the animator's default.
     */
    protected abstract int getProgressColor();
    protected abstract int getBackgroundColor();
    protected abstract TimeInterpolator getInterpolator();
    protected abstract long getDuration();
    protected abstract float[] getCornerRadii();
}
