/*
 * Holds what a presenter needs: the context and saved state given at construction, and the view
 * set later by attachView(). onDestroy() clears the view again.
 */
package com.didi.sdk.business.view.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Base presenter: k_ is the context it works in (the host activity), m_ the view it drives,
 * attached by the view and dropped on destroy.
 */
public abstract class PresenterGroup<V> {

    protected final Context k_;
    protected final Bundle savedInstanceState;
    /**
     * Null until attachView() and again after onDestroy(), so subclasses need to check it before
     * use.
     */
    protected V m_;

    public PresenterGroup(Context context, Bundle savedInstanceState) {
        this.k_ = context;
        this.savedInstanceState = savedInstanceState;
    }

    public void attachView(V view) {
        m_ = view;
    }

    protected void onDestroy() {
        m_ = null;
    }
}
