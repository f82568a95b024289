/*
 * Draws a horizontal progress bar as a filled background shape with a progress-coloured band over
 * its left part, and animates the band's right edge whenever the progress value changes.
 * setProgress turns the fraction into pixel edges from the current bounds and runs a
 * ValueAnimator. Its update and end callbacks write clipRect.right and invalidate, and draw reads
 * that shared clipRect on each frame. Subclasses supply colours, corner radii, duration and
 * interpolator, so shape and timing live there while drawing and animation stay here.
 */
package com.didi.nav.sdk.common.widget.overlayprogress;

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

public abstract class OverlaySmoothProgressDrawable extends Drawable implements Animatable {

    private static final String TAG = "SmoothProgress";

    /**
     * Last accepted target fraction, so the next animation starts where this one aimed and
     * repeated values are ignored.
     */
    private float progress = 0;
    private Path path;
    private Paint paint;
    private RectF rect;
    /**
     * Band painted in the progress colour. draw sets left, top and bottom from bounds; setProgress
     * and its animator own right.
     */
    private RectF clipRect;
    private PorterDuffXfermode xfermode;
    private Rect bounds;
    /**
     * Set only by scheduleSelf and cleared by stop; start uses it only to decide whether to
     * invalidate.
     */
    private boolean running;
    private ValueAnimator animator;

    public OverlaySmoothProgressDrawable() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        rect = new RectF();
        clipRect = new RectF();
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

        // An offscreen layer holds only the background shape, so the SRC_IN pass below composites
        // against that shape rather than against what the canvas already holds.
        int newLayer = canvas.saveLayer(0, 0, bounds.width(), bounds.height(), null
                , Canvas.ALL_SAVE_FLAG);

        rect.left = bounds.left;
        rect.right = bounds.right;
        rect.top = bounds.top;
        rect.bottom = bounds.bottom;

        paint.setColor(getBackgroundColor());

        float[] rd = getCornerRadii();
        path.reset();

        if (rd != null) {
            path.addRoundRect(rect, rd, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);

        // the right edge is driven by the progress animation
        clipRect.left = bounds.left;
        clipRect.top = bounds.top;
        clipRect.bottom = bounds.bottom;

        // paint the progress only where the background shape was drawn
        paint.setColor(getProgressColor());
        // SRC_IN keeps the band only where the layer already has pixels, so the band follows the
        // shape's rounded corners. Clearing the xfermode afterwards lets the next frame draw its
        // background normally.
        paint.setXfermode(xfermode);
        canvas.drawRect(clipRect, paint);
        paint.setXfermode(null);

        canvas.restoreToCount(newLayer);
    }


    public void setProgress(float progress) {
        NavLog.d(TAG, "setProgress progress:" +  progress);

        if (progress == 0) {
            progress = 0;
        }
        // Values above 1 are capped: with width 200, setProgress(1.5) aims the edge at 200, not
        // 300.
        if (progress > 1) {
            progress = 1;
        }

        // Exact float comparison; repeating the stored target returns early, so an animation
        // already heading there continues.
        if (this.progress == progress) {
            NavLog.d(TAG, "setProgress return for progress not change");
            return;
        }


        // cancel also runs onAnimationEnd, which snaps the edge to the old target; that equals
        // start below, so the new animation begins without a jump.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }


        // Width comes from the bounds, as in SmoothProgressDrawable. With width 300, 0.5 to 1
        // animates from 150 to 300.
        float start = getBounds().width() * this.progress;
        clipRect.right = start;
        float offset = getBounds().width() * progress;

        // Captured so the end listener sets the edge exactly to this call's target.
        final float endValue = offset;
        // Zero skips the animator and moves the edge straight to 0 in one redraw.
        if (progress == 0) {
            clipRect.right = 0;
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
                    clipRect.right = endValue;
                    invalidateSelf();
                }
            });
            animator.start();
        }

        // Saved only after the animator starts, so start above was computed from the previous
        // target.
        this.progress = progress;
    }

    /**
     * Each animator tick moves the right edge and requests a redraw that draw picks up.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        clipRect.right = (float) animation.getAnimatedValue();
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
        // TRANSPARENT tells the framework that pixels outside the drawn shape are left untouched.
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Colours and radii are read on every draw, interpolator and duration once per animation; null
     * radii give square corners and a null interpolator keeps the animator's default.
     */
    protected abstract int getProgressColor();
    protected abstract int getBackgroundColor();
    protected abstract TimeInterpolator getInterpolator();
    protected abstract long getDuration();
    protected abstract float[] getCornerRadii();
}
