/*
 * Binds the unavailable page layout. bind finds the topSpace view and the root of the included
 * empty layout. It then binds that include with HhSfcLayoutEmptyBinding, so the included views are
 * reached through emptyLayout. The root must be a LinearLayout, and the first missing id ends
 * binding with an exception that names it.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.sfc.R;

/** View binding for hh_sfc_fragment_unavailable; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhSfcFragmentUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topSpace;

  @NonNull
  public final HhSfcLayoutEmptyBinding emptyLayout;

  private HhSfcFragmentUnavailableBinding(@NonNull LinearLayout rootView, @NonNull View topSpace, @NonNull HhSfcLayoutEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcFragmentUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the view that was not found.
    missingId: {
      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayoutView = rootView.findViewById(id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // The include is bound from its own root; an exception thrown by that nested bind passes
      // through here unchanged.
      HhSfcLayoutEmptyBinding emptyLayout = HhSfcLayoutEmptyBinding.bind(emptyLayoutView);

      return new HhSfcFragmentUnavailableBinding((LinearLayout) rootView, topSpace, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without the include, the message names R.id.emptyLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
