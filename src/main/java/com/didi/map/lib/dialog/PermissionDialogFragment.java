/*
 * Shows a centred permission-style dialog whose title, body, description and two buttons are
 * filled from a DialogParams given to newInstance. onCreate sets the style and replaces missing
 * params with an empty set and dismisses; onCreateDialog applies the outside-touch rule; onStart
 * sizes and dims the window; onCreateView inflates the layout and binds the text and click
 * handlers. The button callbacks and the dismiss callback read the same params object, so all of
 * them depend on it being non-null after onCreate.
 */
package com.didi.map.lib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.map.lib.R;

/**
 * Dialog whose text and buttons come from DialogParams; params is set only through newInstance and
 * is not saved in a Bundle, so a dialog the framework recreates closes.
 */
public class PermissionDialogFragment extends DialogFragment {
    /**
     * Mutable holder read in onCreateDialog, onCreateView and onDismiss, so changes made after the
     * dialog is built do not reach the views already set.
     */
    public static class DialogParams {
        public String title;
        public String content;
        public String desc;
        public String cancelText;
        public DialogButtonListener cancelListener;
        public String confirmText;
        public DialogButtonListener confirmListener;
        public DialogInterface.OnDismissListener dismissListener;
        /**
         * Defaults to true, so tapping outside closes the dialog unless the caller sets this to
         * false.
         */
        public boolean cancelableOnTouchOutside = true;
    }
    public interface DialogButtonListener {
        /**
         * Receives the fragment as well as the button, so the handler can dismiss the dialog
         * itself; clicking a button does not close it.
         */
        void onClick(DialogFragment dialog, View btn);
    }

    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView cancelView;
    private TextView confirmView;

    /**
     * Shared by every lifecycle method below; it is non-null from onCreate onward.
     */
    private DialogParams params;

    public static PermissionDialogFragment newInstance(DialogParams params) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.params = params;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (params != null) {
            dialog.setCanceledOnTouchOutside(params.cancelableOnTouchOutside);
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or it would not
        // take effect.
        setStyle(STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
        if (params == null) {
            // Recreated by the framework, which keeps no params or listeners: the dialog closes.
            params = new DialogParams();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // Screen metrics are used so the width is a share of the display and not of the parent
        // view.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Example: a 1080-pixel-wide screen gives 1080 × 0.712 = 768.96, truncated to a width of
        // 768.
        int width = (int) (dm.widthPixels * 0.712);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        // The flag below is needed for dimAmount to be applied; 0.4 darkens the content behind to
        // 40 percent.
        wlp.dimAmount = 0.4f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container, false);

        titleView = rootView.findViewById(R.id.title);
        titleView.getPaint().setFakeBoldText(true);
        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);

        cancelView = rootView.findViewById(R.id.cancel);
        confirmView = rootView.findViewById(R.id.confirm);

        // An empty or null field leaves the layout's default text in place, not a blank view.
        if (!TextUtils.isEmpty(params.title)) {
            titleView.setText(params.title);
        }

        if (!TextUtils.isEmpty(params.content)) {
            contentView.setText(params.content);
        }

        if (!TextUtils.isEmpty(params.desc)) {
            descView.setText(params.desc);
        }

        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelView.setText(params.cancelText);
        }

        if (!TextUtils.isEmpty(params.confirmText)) {
            confirmView.setText(params.confirmText);
        }

        // A button with no listener gets no click handler at all, so tapping it does nothing.
        if (params.cancelListener != null) {
            cancelView.setOnClickListener(v -> onCancelClicked(v));
        }

        if (params.confirmListener != null) {
            confirmView.setOnClickListener(v -> onConfirmClicked(v));
        }

        return rootView;
    }

    private void onCancelClicked(View v) {
        params.cancelListener.onClick(this, v);
    }

    private void onConfirmClicked(View v) {
        params.confirmListener.onClick(this, v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismiss handling; params is non-null here because
        // onCreate fills it in.
        if (params.dismissListener != null) {
            params.dismissListener.onDismiss(dialog);
        }
    }
}
