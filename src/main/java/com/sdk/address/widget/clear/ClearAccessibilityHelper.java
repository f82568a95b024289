/*
 * Exposes the clear icon drawn inside an edit text to accessibility services as one virtual node,
 * so screen readers can focus and click it. getClearIconStart works out the icon's left edge from
 * the edit text's width, right padding and drawable width. Hit testing and node bounds both use
 * that edge. A click action on the node is forwarded to the ClearClickListener given at
 * construction.
 */
package com.sdk.address.widget.clear;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.sdk.address.R;

import java.util.ArrayList;
import java.util.List;

public class ClearAccessibilityHelper extends ExploreByTouchHelper {

    private Drawable clearDrawable;
    private AppCompatEditText editText;
    private ClearClickListener clickListener;
    /**
     * Fixed id of the only virtual node; every override below reports or checks just this id.
     */
    private static final int CLEAR_VIEW_ID = 100899;

    public ClearAccessibilityHelper(View host, AppCompatEditText appCompatEditText, Drawable clearDrawable,
                                    ClearClickListener clickListener) {
        super(host);
        editText = appCompatEditText;
        this.clearDrawable = clearDrawable;
        this.clickListener = clickListener;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // A start of 0 means the drawable is missing or hidden, so nothing hits the icon.
        // Otherwise any x right of the icon's left edge counts, whatever the y.
        if (x > getClearIconStart() && getClearIconStart() != 0) {
            return CLEAR_VIEW_ID;
        }
        // Integer.MIN_VALUE is ExploreByTouchHelper's invalid id: there is no virtual view under
        // the point.
        return Integer.MIN_VALUE;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (virtualViewIds == null) {
            virtualViewIds = new ArrayList<>();
        }
        virtualViewIds.clear();
        // The clear node is listed even while the icon is hidden; its bounds are then empty.
        virtualViewIds.add(CLEAR_VIEW_ID);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        try {
            if (editText != null) {
                // With no edit text there is no Context for the string resource, so an empty
                // description is used.
                node.setContentDescription(editText.getContext().getString(R.string.sug_close_access_helper_text));
            } else {
                node.setContentDescription("");
            }
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            if (editText != null && clearDrawable != null && clearDrawable.isVisible()) {
                if (editText.getPaint() != null && editText.getText() != null) {
                    // When the measured text is wider than the icon start, the bounds shift right
                    // by the excess. Example: width 500, right padding 20 and icon 40 give a start
                    // of 440; text measuring 470 gives 30, so the bounds run from 470 to
                    // getRight() plus 30.
                    float textWidth = editText.getPaint().measureText(editText.getText().toString())
                            - getClearIconStart();
                    if (textWidth > 0) {
                        node.setBoundsInParent(new Rect((int) (getClearIconStart() + textWidth), 0,
                                (int) (editText.getRight() + textWidth), editText.getHeight()));
                        return;
                    }
                }
                // If the text is narrower than the icon start, or there is no paint or text, the
                // bounds run from the icon start to the right edge over the full height.
                node.setBoundsInParent(new Rect(getClearIconStart(), 0, editText.getRight(), editText.getHeight()));
            } else {
                // An empty rectangle gives the node no on-screen area when the icon is hidden or
                // the edit text or drawable is missing.
                node.setBoundsInParent(new Rect());
            }
        } catch (Exception e) {
            // A failure is only printed; the node keeps whatever was set before it.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // A click on the clear node is reported as handled even when there is no listener; any
        // other id or action returns false.
        if (virtualViewId == CLEAR_VIEW_ID && AccessibilityNodeInfoCompat.ACTION_CLICK == action) {
            if (clickListener != null) {
                clickListener.onClick();
            }
            return true;
        }
        return false;
    }

    /**
     * Gives the icon's left edge in the edit text's own coordinates. Example: width 300, right
     * padding 16 and intrinsic width 48 give 236. It returns 0 if the edit text or drawable is
     * missing or the drawable is not visible.
     */
    private int getClearIconStart() {
        if (editText != null && clearDrawable != null && clearDrawable.isVisible()) {
            return editText.getWidth() - editText.getPaddingRight() - clearDrawable.getIntrinsicWidth();
        }

        return 0;
    }
}
