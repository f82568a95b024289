/*
 * Makes an ImageView whose height follows its measured width times a ratio read from the
 * image_ratio attribute.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peltelin.driver.R;

public class RatioImageView extends ImageView {

    private static final float DEFAULT_RATIO = 1.0f;

    /**
     * Height-to-width factor, 1 by default for a square; a zero or negative value keeps the
     * superclass measurement.
     */
    private float ratio = DEFAULT_RATIO;

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Views built in code pass null attributes and keep the default ratio.
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RatioImageStyle, defStyleAttr, 0);
        if (ta != null) {
            ratio = ta.getFloat(R.styleable.RatioImageStyle_image_ratio, DEFAULT_RATIO);
            // Recycling returns the TypedArray for reuse, so it is done only after the value has
            // been read.
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so its width can serve as the base for the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratio <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        if (width > 0) {
            // Example: width 300 with ratio 0.5 gives height 150; the cast truncates, so 0.33
            // gives 99, not 99.9.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
