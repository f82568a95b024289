/*
 * Shows a no-title dialog styled with KfDialog, then shapes its window from a DialogConfig when
 * the fragment starts. The config is a private field that setConfig replaces. It is read only in
 * onStart and in the key listener, so a config set before onStart takes effect on that start.
 * Direction picks both the gravity and the animation, size comes from the config's width and
 * height, and releasing back is passed to the config's listener.
 */
package com.didi.sdk.tools.widgets.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * The default comes from the Builder: 0.4 dim, bottom direction, width and height of 0,
     * cancelable but not by touching outside.
     */
    private var config:DialogConfig=DialogConfig.build {}

    fun setConfig(config: DialogConfig){
        this.config=config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            d.setOnKeyListener { di, i, event -> onDialogKey(di,i,event) }
            d.window?.apply {
                attributes = attributes?.apply {
                    dimAmount=config.dimAmount
                    // The "or" keeps every flag already set and adds dimming, so dimAmount has a
                    // visible effect.
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unknown Int, gets the bottom
                    // animation.
                    windowAnimations=if(config.dialogDirection==DialogConfig.DialogDirection.CENTER) R.style.HHCommonCenterNoticeDialogAnimStyle
                    else R.style.HHCommonBottomDialogAnimStyle
                    // Gravity follows the same test, so the position and the animation always
                    // agree.
                    gravity=if(config.dialogDirection==DialogConfig.DialogDirection.CENTER) Gravity.CENTER else Gravity.BOTTOM
                    // Width and height are written unchanged, so a caller wanting match or wrap
                    // sizing must pass the WindowManager.LayoutParams constants.
                    width=config.width
                    height=config.height
                }
                setBackgroundDrawable(ColorDrawable(0x00000000))
            }
            d.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            d.setCancelable(config.isCancelable)
        }
    }

    // Releasing the back key is handed to the configured backListener; without one the event is not consumed.
    private fun onDialogKey(di: DialogInterface, i:Int, event:KeyEvent):Boolean{
        if(i == KeyEvent.KEYCODE_BACK && event.action==KeyEvent.ACTION_UP){
            config.backListener?.let {
                // The listener's Boolean becomes the consumed result of the key event.
                return it.invoke()
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogDirection val dialogDirection: Int,
        val width: Int,val height: Int,
        val backListener:(()->Boolean)?
    ) {

        companion object {
            /**
             * Each call runs the block on a fresh Builder, so unset fields keep the Builder
             * defaults.
             */
            inline fun build(block: Builder.() -> Unit): DialogConfig {
                val builder = Builder()
                builder.block()
                return builder.build()
            }
        }

        class Builder {
            var dimAmount: Float = 0.4f
            var isCanceledOnTouchOutside: Boolean = false
            var isCancelable: Boolean = true
            var width: Int = 0
            var height: Int = 0
            @DialogDirection var dialogDirection: Int= DialogDirection.BOTTOM
            var backListener:(()->Boolean)?=null

            fun build(): DialogConfig {
                return DialogConfig(dimAmount, isCanceledOnTouchOutside, isCancelable,dialogDirection,width, height,backListener)
            }

        }

        @MustBeDocumented
        @Target(
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION
        )
        /**
         * With SOURCE retention, nothing restricts the Int at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class DialogDirection{
            companion object{
                const val BOTTOM=1
                const val CENTER=2
            }
        }
    }

}
