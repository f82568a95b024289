/*
 * Binds the item layout of a strong-button state-detection block to typed fields. inflate()
 * inflates the layout and hands its root to bind(), which looks up the title, subtitle and button
 * TextViews by id and throws when any of them is absent. The root must be a LinearLayout, because
 * bind() casts it before building the binding.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.statedetection.R;

/** View binding for hh_state_detection_item_strong_button_state_detect_layout; each field is the view with the matching id. */
@SuppressWarnings("all")
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView button;

  private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView button) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only supplies layout params for the root. Adding it to the parent is a
    // separate step below, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up. After a break it therefore names the missing view,
    // and every failed lookup shares the single throw below.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding((LinearLayout) rootView, title, subtitle, button);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing subtitle reports the name of R.id.subtitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
