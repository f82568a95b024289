/*
 * Inflates a fixed layout into this FrameLayout and keeps its inner LinearLayout. setData turns a
 * dialog's custom-view description into a model through CustomViewModelFactory. When that model is
 * an InterceptCustomModel, it adds an InterceptEndOffCustomView filled with the model to the
 * container. Button clicks from that child are passed to the listener registered here. The
 * listener is looked up at click time, so it may be set before or after setData.
 */
package com.didi.sdk.business.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.CustomViewModelFactory
import com.didi.sdk.business.view.customview.model.InterceptCustomModel
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView

class InterceptCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var customContainer: LinearLayout
    private var actionListener: OnInterceptCustomActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_custom_view, this, true) //true这里一定不能注释掉，否则布局出不来
        // The lookup has to come after the inflate call, because the container only exists once
        // the layout has been added to this view.
        customContainer = findViewById(R.id.mLl_custom)
    }


    fun setData(customView: DialogServiceProvider.DialogInfo.CustomView?) {
        if (customView == null) return

        // If the input is null or the factory returns null, the container is left unchanged.
        val customModel = CustomViewModelFactory.create(customView.viewType, customView.customViewData) ?: return

        when (customModel) {
            is InterceptCustomModel -> {
                val customView = InterceptEndOffCustomView(context).apply {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    setModel(customModel)
                    setOnInterceptCustomActionListener(object : InterceptEndOffCustomView.OnActionListener {
                        override fun onButtonClick() {
                            // If no listener has been registered, the click is dropped.
                            actionListener?.onButtonClick()
                        }
                    })

                    // Every successful call adds one more child and never removes earlier ones, so
                    // calling setData twice shows two views.
                    customContainer.addView(this, params)
                }
            }
        }

    }

    // 设置拦截自定义项的操作监听
    fun setOnInterceptCustomActionListener(actionListener: OnInterceptCustomActionListener) {
        // Any listener set earlier is replaced.
        this.actionListener = actionListener
    }


    interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }
}
