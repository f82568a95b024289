/*
 * Shows a bottom-anchored, non-cancelable loading dialog during order grabbing, stepping through
 * text-and-animation entries chosen by dispatch type. onViewCreated loads the entries from
 * GrabDialogResConfig and plays index 0. Each step sets the tip text, loads its animation and,
 * after its duration, posts playAnimTask through NetManager to advance the index. The chain ends
 * after the last entry, which stays on screen, and onDestroyView cancels any pending step.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.GrabDialogResConfig
import com.didi.sdk.business.view.DialogShowHelper
import com.didi.sdk.foundation.tools.TextResolver
import com.didi.sdk.tools.utils.NetManager
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.LottieSupportNetImageView

/**
 * 抢单过程中的Loading提示
 *
 */
class OrderGrabLoadingDialog : DialogFragment() {

    companion object {
        const val KEY_ORDER_DISPATCH_TYPE = "key_order_dispatch_type"

        /**
         * 显示dialog
         *
         * @param fragmentManager       Fragment Manager
         * @param orderDispatchType     下单流程
         */
        fun show(fragmentManager: FragmentManager, orderDispatchType: Int): OrderGrabLoadingDialog {
            // The dispatch type goes through arguments so that onViewCreated can read it back
            // after re-creation.
            val dialog = OrderGrabLoadingDialog()
            dialog.arguments = bundleOf(
                KEY_ORDER_DISPATCH_TYPE to orderDispatchType,
            )
            DialogShowHelper.getInstance().show(fragmentManager, dialog, 0)
            return dialog
        }
    }

    private var tipsView: KfTextView? = null
    private var animView: LottieSupportNetImageView? = null

    private var animIndex = 0
    private val animRes = ArrayList<GrabDialogRes>()
    /**
     * This is a single shared Runnable, so onDestroyView can remove the pending step by identity.
     */
    private val playAnimTask = Runnable { playNextAnim() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.KfDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.hh_orderselector_dialog_grab_order_loading)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                windowAnimations = R.style.HHBottomDialogAnimStyle
            }
        }
        return dialog
    }

    override fun dismiss() {
        // The call does nothing when the fragment is detached or hidden. Otherwise it dismisses
        // while allowing state loss and swallows any exception.
        if (!isAdded || isHidden) {
            return
        }
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Throwable) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable(false)
        val view = inflater.inflate(R.layout.hh_orderselector_dialog_grab_order_loading, container, false)
        animView = view.findViewById(R.id.animView)
        tipsView = view.findViewById(R.id.loading_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to type 0. Clearing the list and resetting the index make a
        // re-created view restart from the first step.
        val resList = GrabDialogResConfig.getDialogResList(arguments?.getInt(KEY_ORDER_DISPATCH_TYPE, 0) ?: 0)
        animRes.clear()
        animRes.addAll(resList)
        animIndex = 0
        playAnim()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // This stops the chain, so no step runs or posts another after the view is torn down.
        NetManager.removeCallbacks(playAnimTask)
        super.onDestroyView()
    }

    private fun playAnim() {
        // An empty list shows nothing. Past the last entry, the chain ends with no further post.
        if (animIndex < animRes.size) {
            performPlayAnim(animRes[animIndex])
        }
    }

    private fun performPlayAnim(res: GrabDialogRes) {
        tipsView?.text = TextResolver.getText(res.textRes)
        animView?.load(res.animUrl)
        // For example, durations of 1000, 1500 and 2000 ms show steps at 0, 1000 and 2500 ms. At
        // 4500 ms the index reaches 3 and nothing more is posted.
        NetManager.postDelayed(playAnimTask, res.durationMs.toLong())
    }

    private fun playNextAnim() {
        animIndex++
        playAnim()
    }
}
