/*
 * Holds the city-group header, rooted at a FrameLayout, with its titleText view. Both inflate
 * overloads go through bind, which alone checks that the view is there and either wraps it or
 * throws.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.sfc.R;

/** View binding for hh_sfc_layout_city_header_view; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhSfcLayoutCityHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private HhSfcLayoutCityHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the header gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_sfc_layout_city_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhSfcLayoutCityHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new HhSfcLayoutCityHeaderViewBinding((FrameLayout) rootView, titleText);
    }
    // getResourceName turns the int id into its full resource name, in the form
    // package:id/titleText, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
