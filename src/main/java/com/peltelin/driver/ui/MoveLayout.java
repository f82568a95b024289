/*
 * Makes a linear layout into a floating panel that the user drags around the screen with one
 * finger. While dragging is on, every touch event goes to handleTouchEvent, which consumes the
 * whole gesture. A down event records the start point and caches sizes. Each move shifts the view
 * by the finger's delta, kept inside the screen. On release, a short and nearly still touch counts
 * as a tap: it restores the start position and calls the stored listener. Any other release
 * animates the panel to the left edge.
 */
package com.peltelin.driver.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.peltelin.driver.util.DisplayUtil;

public class MoveLayout extends LinearLayout {

    private static final float CLICK_SLOP_X = 20.0F;
    private static final float CLICK_SLOP_Y = 20.0F;
    private static final long ANIM_DURATION_MS = 100;
    private static final long CLICK_TIMEOUT_MS = 250;

    /**
     * When false, touches fall through to the plain LinearLayout handling and no dragging or tap
     * detection happens.
     */
    private boolean dragEnabled = true;

    /**
     * Previous move sample, so each ACTION_MOVE applies only the delta since the last one.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Raw touch-down point, used only by the tap test on release.
     */
    private float downRawX;
    private float downRawY;
    /**
     * View position at touch-down, restored when the gesture turns out to be a tap.
     */
    private float startX;
    private float startY;
    private long downTime;

    /**
     * Filled lazily on the first down with a non-positive cached size and not refreshed
     * afterwards, so later resizes keep the old bounds.
     */
    private int screenWidth;
    private int screenHeight;
    private int width;

    private int height;
    private int statusBarHeight;

    /**
     * Kept here because handleTouchEvent never calls super.onTouchEvent, so the framework's own
     * click dispatch does not run while dragging is on.
     */
    private OnClickListener clickListener;

    public MoveLayout(Context context) {
        super(context);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragEnabled) {
            return handleTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Sizes are read on touch rather than at construction because getWidth and
                // getHeight are zero before layout.
                if (height <= 0 || width <= 0) {
                    height = getHeight();
                    width = getWidth();
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    screenWidth = dm.widthPixels;
                    screenHeight = dm.heightPixels;
                    statusBarHeight = DisplayUtil.getStatusBarHeight();
                    // A negative status-bar height is treated as zero so it cannot enlarge the
                    // allowed vertical range.
                    if (statusBarHeight < 0) {
                        statusBarHeight = 0;
                    }
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                startX = getX();
                startY = getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                dragTo(event.getRawX(), event.getRawY());
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                handleRelease(event.getRawX(), event.getRawY());
                break;

            default:
                break;
        }
        // Returning true for every action, including unhandled ones, keeps the later MOVE and UP
        // events coming to this view.
        return true;
    }

    /**
     * The right and bottom clamps run after the left and top ones, so they win if the view is
     * larger than the screen. Example: screen width 1080, view width 200, candidate x 950 becomes
     * 880. With a screen height of 1920, a status bar of 60 and a view height of 200, y is capped
     * at 1660.
     */
    private void dragTo(float rawX, float rawY) {
        float dx = rawX - lastRawX;
        float dy = rawY - lastRawY;

        float newX = getX() + dx;
        float newY = getY() + dy;

        if (newX < 0) {
            newX = 0;
        }
        if (newX + width > screenWidth) {
            newX = screenWidth - width;
        }
        if (newY < 0) {
            newY = 0;
        }
        if (newY + height > screenHeight - statusBarHeight) {
            newY = screenHeight - height - statusBarHeight;
        }

        setX(newX);
        setY(newY);
    }

    private void handleRelease(float rawX, float rawY) {
        if (!performClickIfTap(rawX, rawY)) {
            snapToEdge();
        }
    }

    /**
     * Only the x coordinate animates, to 0 over 100 ms, and y stays where the drag left it; a view
     * already at x 0 gets no animation.
     */
    private void snapToEdge() {
        if (getX() > 0) {
            ValueAnimator anim = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(ANIM_DURATION_MS);
            anim.start();
        }
    }

    /**
     * Example: a release 15 px from the down point after 200 ms is a tap, while 25 px or 300 ms is
     * not. Resetting to startX and startY undoes the few pixels of drift the moves applied before
     * the listener runs.
     */
    private boolean performClickIfTap(float rawX, float rawY) {
        float dx = rawX - downRawX;
        float dy = rawY - downRawY;
        float elapsed = System.currentTimeMillis() - downTime;
        if (Math.abs(dx) > CLICK_SLOP_X || Math.abs(dy) > CLICK_SLOP_Y
                || Math.abs(elapsed) > CLICK_TIMEOUT_MS) {
            return false;
        }
        setX(startX);
        setY(startY);
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        clickListener = listener;
    }
}
