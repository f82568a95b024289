/*
 * Shows a full-screen guide dialog over the current top activity that the user can close only
 * through its acknowledgement button. The layout is inflated once, when the instance is built.
 * When the view is created, the dialog is configured and its content is pushed below the status
 * bar. A tap on the button calls the listener and then dismisses the dialog.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.TopActivityTracker
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogShowManager
import com.didi.sdk.tools.utils.StatusBarUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

/**
 * SFC 引导弹窗
 */
class SFCGuideDialog(private val listener: OnOperateListener? = null) : SimpleBaseDialogFragment() {

    companion object {
        fun show(listener: OnOperateListener) {
            // If the top activity is not a FragmentActivity, a null fragment manager is passed on
            // to DialogShowManager.
            val activity = TopActivityTracker.getInstance().getTopActivity() as? FragmentActivity
            val fragment = SFCGuideDialog(listener)
            DialogShowManager.getInstance().showDialog(activity?.supportFragmentManager, fragment, 0)
        }
    }

    /**
     * Inflated with the application context rather than the inflater given to onCreateView, so
     * each instance owns a single view tree.
     */
    private val binding: HhHomeSfcLayoutGuideDialogBinding =
        HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext))

    interface OnOperateListener {
        fun onClickIKnown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        StatusBarUtils.setStatusBarColor(dialog?.window, R.color.transparent, true)

        setConfig(SimpleBaseDialogFragment.DialogConfig.Builder().apply {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogDirection = 2
        }.build())
        adaptTopOffset()
    }

    /**
     * 适配顶部偏移量
     */
    private fun adaptTopOffset() {
        // Posting waits until layout has run, so getLocationOnScreen reports the real position
        // rather than zeros.
        binding.layoutContent.post {
            val location = IntArray(2)
            binding.layoutContent.getLocationOnScreen(location) // 获取内容布局在屏幕上的位置

            // Example: with a 72px status bar and content drawn at y=0, topMargin becomes 72.
            // Content already at or below 72 keeps its margin.
            location.getOrNull(1)?.takeIf {
                it < ScreenUtil.getStatusBarHeight()
            }?.let {
                binding.layoutContent.apply {
                    // Reassigning layoutParams triggers a new layout pass, which applies the
                    // changed margin.
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                        lp.topMargin = ScreenUtil.getStatusBarHeight() - it
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.btnKnown.setOnClickListener {
            // The listener is called before dismiss. With no listener the tap only closes the
            // dialog.
            listener?.onClickIKnown()
            dismiss()
        }
    }
}
