/*
 * Makes a Button that applies the shared custom typeface from FontUtil in each constructor, after
 * the superclass has applied any XML styling.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.peltelin.driver.util.FontUtil;

public class RideButton extends Button {

    public RideButton(Context context) {
        super(context);
        applyTypeface();
    }

    public RideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public RideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = FontUtil.getCustomTypeface();
        // A null typeface leaves the theme's default font in place.
        if (typeface != null) {
            super.setTypeface(typeface);
        }
    }
}
