/*
 * Makes a TextView with helpers that cut text to a character count and append a suffix, "..."
 * unless one is given.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.peltelin.driver.util.StringUtil;

public class RideTextView extends TextView {

    private static final String ELLIPSIS = "...";

    public RideTextView(Context context) {
        this(context, null);
    }

    public RideTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Goes through ellipsize, then setText.
     */
    public void setEllipsizedText(String text, int maxLength) {
        setEllipsizedText(text, maxLength, ELLIPSIS);
    }

    public void setEllipsizedText(String text, int maxLength, String ellipsis) {
        setText(ellipsize(text, maxLength, ellipsis));
    }

    public String ellipsize(String text, int maxLength) {
        return ellipsize(text, maxLength, ELLIPSIS);
    }

    /**
     * The suffix is not counted in maxLength. Example: "Hello world" with 5 gives "Hello...", and
     * any text of 5 or fewer characters comes back unchanged. A negative maxLength makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public String ellipsize(String text, int maxLength, String ellipsis) {
        String result;

        if (!StringUtil.isEmpty(text)) {
            result = maxLength < text.length()
                    ? text.substring(0, maxLength) + ellipsis
                    : text;
        } else {
            // Whatever StringUtil.isEmpty treats as empty becomes an empty string, without the
            // suffix.
            result = "";
        }

        return result;
    }
}
