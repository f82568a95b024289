/*
 * Wraps the order-card layout, rooted at a LinearLayout, with its head icon, title, inner
 * container and order RecyclerView. inflate builds the card from its layout and passes the root to
 * bind. bind finds the four views in turn and either returns the binding or throws, naming the
 * first one absent.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/** View binding for hh_state_detection_item_common_cyborg_order_card_layout; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView ivHeadIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView rvOrders;

  private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull NetImageView ivHeadIcon, @NonNull TextView tvTitle, @NonNull LinearLayout layoutContainer, @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvTitle = tvTitle;
    this.layoutContainer = layoutContainer;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false keeps the card as the returned view while still
    // letting parent supply layout params. Attaching, if asked, is done separately by addView.
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a find fails and the block is left, id still names
    // that view. The checks run ivHeadIcon, tvTitle, layoutContainer, rvOrders and stop at the
    // first null.
    missingId: {
      id = R.id.ivHeadIcon;
      NetImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding((LinearLayout) rootView, ivHeadIcon, tvTitle, layoutContainer, rvOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
