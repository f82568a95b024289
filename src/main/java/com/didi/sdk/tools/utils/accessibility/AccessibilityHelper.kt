/*
 * Turns off accessibility for a chosen list of views. A caller fills a Builder through
 * AccessibilityConfig.build, then configAccessibility marks each listed view as not important for
 * accessibility and replaces its delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import kotlin.jvm.JvmStatic

object AccessibilityHelper {

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        if (config.disabledViews.isEmpty()) return
        config.disabledViews.forEach(::disabledViewAccessibility)
    }

    private fun disabledViewAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // 用包装了默认代理的新代理替换已有的无障碍代理
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    class AccessibilityConfig private constructor(
        val disabledViews : List<View>
    ) {

        class Builder {
            var disabledViews : List<View> = emptyList()

            fun build() : AccessibilityConfig = AccessibilityConfig(
                disabledViews = disabledViews
            )
        }

        companion object {

            /**
             * Runs the block on a fresh Builder, so if disabledViews is never set it stays an
             * empty list, and configAccessibility then returns at once.
             */
            fun build(block : Builder.() -> Unit) : AccessibilityConfig {
                val builder = Builder()
                builder.block()
                return builder.build()
            }

        }

    }

}
