/*
 * Binds the ID-card validation screen to typed view fields. inflate builds the view tree from
 * activity_validate_id_card and hands the root to bind. bind looks up each required child by id
 * and wraps them together with the root. The root must be a ConstraintLayout because bind casts
 * it. A child that cannot be found ends the lookup with a NullPointerException that names that
 * child's resource.
 */
package com.didi.sdk.foundation.passport.idcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.foundation.passport.R;

@SuppressWarnings("all")
public final class ValidateIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private ValidateIdCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText idNumber,
      @NonNull ImageView backButton, @NonNull TextView nextButton, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.idNumber = idNumber;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root from being added twice. It is added by
    // hand only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_validate_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateIdCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recently tried id, so after any break it names the view that was
    // not found.
    missingId: {
      id = R.id.et_id_num;
      EditText idNumber = rootView.findViewById(id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when all
      // five children were found.
      return new ValidateIdCardBinding((ConstraintLayout) rootView, idNumber, backButton,
          nextButton, titleText, divider);
    }
    // getResourceName gives the full name of the missing id, so the message identifies the child
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
