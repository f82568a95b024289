/*
 * Binds the privilege row layout to typed fields. inflate parses the layout resource, then bind
 * looks up the three required TextViews by id and wraps them together with the root. bind must get
 * a view from this layout, because the root is cast to LinearLayout. A missing id stops binding
 * with an exception that names it.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;

/** View binding for hh_home_layout_privilege_child_common_item; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhHomeLayoutPrivilegeChildCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView highlightView;

  @NonNull
  public final TextView subtitleView;

  private HhHomeLayoutPrivilegeChildCommonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView highlightView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.highlightView = highlightView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params; the root is added
    // to parent afterwards when asked.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view not
    // found, and the message below names that id.
    missingId: {
      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.highlightView;
      TextView highlightView = rootView.findViewById(id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) rootView, titleView, highlightView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with subtitleView absent, id holds R.id.subtitleView and the message ends with its
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
