/*
 * Binds the guide dialog layout to typed fields. bind looks up the content column and the confirm
 * button by id and keeps the root, which must be a FrameLayout. inflate is the same lookup done
 * right after parsing the layout resource. The first id not found ends binding with an exception
 * that names it.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;

/** View binding for hh_home_sfc_layout_guide_dialog; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhHomeSfcLayoutGuideDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView btnKnown;

  private HhHomeSfcLayoutGuideDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView btnKnown) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.btnKnown = btnKnown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeSfcLayoutGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that failed.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.btnKnown;
      TextView btnKnown = rootView.findViewById(id);
      if (btnKnown == null) {
        break missingId;
      }

      // Only reached when both views exist; a root that is not a FrameLayout fails the cast.
      return new HhHomeSfcLayoutGuideDialogBinding((FrameLayout) rootView, layoutContent, btnKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without btnKnown the exception message names R.id.btnKnown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
