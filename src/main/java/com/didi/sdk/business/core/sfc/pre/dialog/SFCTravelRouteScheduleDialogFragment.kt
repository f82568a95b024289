/*
 * Builds its view in code from the SFCRouteDialogModel kept in its arguments: a title line, one
 * line per stop in list order, and a close line. Create it with newInstance, since onCreateView
 * reads the model only from the arguments. show adds it under a fixed tag, and the dismiss
 * listener is told when the fragment is destroyed.
 */
package com.didi.sdk.business.core.sfc.pre.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel

/** Shows a travel's route schedule: the title and each stop, closed by its button. */
class SFCTravelRouteScheduleDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null

    /**
     * False before the dialog exists and after it is gone.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val model = arguments?.getSerializable(KEY_MODEL) as? SFCRouteDialogModel
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = model?.title })
            model?.stops?.forEach { stop -> addView(TextView(context).apply { text = stop }) }
            addView(TextView(context).apply {
                setText(R.string.hh_sfc_route_dialog_close)
                // Dismisses even after the host's state is saved, where plain dismiss would throw.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "SFCTravelRouteScheduleDialog"
        private const val KEY_TRAVEL_ID = "travel_id"
        private const val KEY_MODEL = "route_model"

        fun newInstance(travelId: String, model: SFCRouteDialogModel) = SFCTravelRouteScheduleDialogFragment().apply {
            arguments = bundleOf(KEY_TRAVEL_ID to travelId, KEY_MODEL to model)
        }
    }
}
