/*
 * Draws a small loading spinner: a filled disc, a gradient ring and a dot at the ring's edge, all
 * rotated together by currentAngle around the view's center. onMeasure derives the center, ring
 * bounds and gradient, and drawing is skipped until a positive center exists. startSpinning sets a
 * flag and requests a redraw. Each onDraw then advances the angle and schedules the next frame 20
 * ms later for as long as the flag stays set. stopSpinning clears the flag, so the spinner halts
 * at its current angle.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peltelin.driver.util.DisplayUtil;

public class RefreshLoadingView extends ImageView {

    private static final int DEFAULT_STROKE_DP = 1;
    private static final int UNIT_SIZE = 1;
    private static final int RING_RADIUS_DP = 9;
    private static final int FRAME_DELAY_MS = 20;
    private static final float START_ANGLE_DEGREES = -90;
    private static final int FULL_CIRCLE_DEGREES = 360;
    private static final int LOOP_PERIOD_MS = 500;

    private static final String COLOR_ORANGE_HEX = "#ff8D2A";
    private static final String COLOR_PEACH_HEX = "#ffDFC6";
    private static final String COLOR_ORANGE_HEX_2 = COLOR_ORANGE_HEX;
    private static final String COLOR_PEACH_HEX_2 = COLOR_PEACH_HEX;

    private Paint arcPaint;
    private Paint dotPaint;
    private Paint trackPaint;

    /**
     * The -1 values mark "not yet measured"; onDraw checks the center for this.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private int radiusPx;
    private int centerX = -1;
    private int centerY = -1;
    /**
     * Starting at -90 turns the canvas so the dot, drawn at 3 o'clock in unrotated space, first
     * appears at 12 o'clock.
     */
    private float currentAngle = START_ANGLE_DEGREES;
    private boolean isSpinning = false;

    private int gradientEndColor;
    private int gradientStartColor;
    private int trackColor;
    private int dotColor;
    private int dotRadiusPx;
    private float rotationSpeed;
    private SweepGradient sweepGradient;
    private int strokeWidthPx;
    private RectF arcBounds;

    public RefreshLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public RefreshLoadingView(Context context) {
        this(context, null);
    }

    public RefreshLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        gradientEndColor = Color.parseColor(COLOR_ORANGE_HEX);
        gradientStartColor = Color.parseColor(COLOR_PEACH_HEX);
        trackColor = Color.parseColor(COLOR_PEACH_HEX_2);
        dotColor = Color.parseColor(COLOR_ORANGE_HEX_2);

        // dp sizes become pixels once here; for example, a 9 dp radius is 18 px at density 2.
        radiusPx = DisplayUtil.dp2px(RING_RADIUS_DP);
        strokeWidthPx = DisplayUtil.dp2px(DEFAULT_STROKE_DP);
        dotRadiusPx = DisplayUtil.dp2px(UNIT_SIZE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(0);

        // The default fill style makes the dot a solid circle of dotRadiusPx.
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(dotColor);

        arcBounds = new RectF();
        // degrees per frame: one full turn per LOOP_PERIOD_MS at FRAME_DELAY_MS per frame
        rotationSpeed = 14.4F;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // The sweep runs once around the center from the start color to the end color, beginning
        // at 0 degrees. The dot drawn at 0 degrees therefore sits where the end color meets the
        // start color.
        sweepGradient = new SweepGradient(centerX, centerY,
                new int[]{gradientStartColor, gradientEndColor}, null);
        arcPaint.setShader(sweepGradient);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidthPx);
        // A square of side twice the radius centered in the view, so the full-circle arc traces
        // the ring.
        arcBounds.set(centerX - radiusPx, centerY - radiusPx,
                centerX + radiusPx, centerY + radiusPx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width or height of 1 px also gives a center of 0 and is skipped.
        if (centerX <= 0 || centerY <= 0) {
            return;
        }
        // Saving and restoring limits the rotation to the spinner's own drawing.
        canvas.save();
        canvas.rotate(currentAngle, centerX, centerY);
        canvas.drawCircle(centerX, centerY, radiusPx, trackPaint);
        canvas.drawArc(arcBounds, 0, FULL_CIRCLE_DEGREES, false, arcPaint);
        canvas.drawCircle(centerX + radiusPx, centerY, dotRadiusPx, dotPaint);
        canvas.restore();
        advanceAngle();
    }

    private void advanceAngle() {
        if (isSpinning) {
            // Example: -90 + 14.4 = -75.6. Java's % keeps the dividend's sign, so the angle stays
            // negative until it passes 0 and then wraps within 0 to 360.
            currentAngle += rotationSpeed;
            currentAngle %= FULL_CIRCLE_DEGREES;
            // Each frame schedules exactly one next frame, so the loop runs only while onDraw
            // keeps being called.
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }

    public void startSpinning() {
        isSpinning = true;
        // Forces one draw, which starts the self-scheduling frame chain.
        postInvalidate();
    }

    public void stopSpinning() {
        isSpinning = false;
        // The angle is kept, so the next start resumes from where the spinner stopped.
        postInvalidate();
    }
}
