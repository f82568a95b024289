/*
 * Holds the empty-state view, rooted at a LinearLayout, with its icon, text and button views.
 * inflate builds it from its layout and hands the root to bind. bind looks up the three views and
 * returns them wrapped, or throws when one is absent.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.sfc.R;

/** View binding for hh_sfc_layout_empty; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhSfcLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView button;

  private HhSfcLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView button) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_sfc_layout_empty, parent, false);
    // Attaching is done here with addView rather than by the inflater, so the binding still wraps
    // the empty view and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then text, then button, and each sets id first. The first missing one is
    // therefore the id reported below, and the views after it are not looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new HhSfcLayoutEmptyBinding((LinearLayout) rootView, icon, text, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException, never in a binding with a null
    // field, so each @NonNull field holds a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
