/*
 * A FrameLayout that inflates its prompt layout into itself and switches between a loading area
 * and an error area. The loading area holds one view supplied by the caller. The error area has a
 * title, an optional summary and a retry button, and the caller attaches the retry button's click
 * handler. showLoadingView and showErrorView each hide the other area, so the last call decides
 * which state is visible.
 */
package com.didi.sdk.keyreport.ui.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.didi.sdk.keyreport.R

class ScenePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout must
     * be inflated here, above the findViewById fields, or those lookups would find nothing and
     * fail their non-null types.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_scene_prompt_view, this)
    }

    private val mLoadingContainer: ViewGroup = findViewById(R.id.scene_prompt_loading_view)

    private val mErrorContainer: View = findViewById(R.id.scene_prompt_error_view)
    private val mErrorTitleView: View = findViewById(R.id.scene_prompt_error_title_view)
    private val mErrorSummaryView: View =
        findViewById(R.id.scene_prompt_error_summary_view)
    private val mErrorRetryBtn: View = findViewById(R.id.scene_prompt_error_retry_btn)

    /**
     * 设置加载中的样式
     */
    fun setLoadingView(loadingView: View) {
        // Clearing first keeps at most one loading view. A view already in this container is
        // detached here and then re-added. A view whose parent is another view group is skipped,
        // which leaves the container empty.
        mLoadingContainer.removeAllViews()
        if (loadingView.parent == null) {
            mLoadingContainer.addView(loadingView)
        }
    }

    //error
    fun showErrorView(
        showRetrySummary: Boolean = false
    ) {
        mLoadingContainer.visibility = View.GONE
        mErrorContainer.visibility = View.VISIBLE
        // Only the summary's visibility depends on the flag. The title and retry button keep
        // whatever visibility the layout gave them.
        if (showRetrySummary) {
            mErrorSummaryView.visibility = View.VISIBLE
        } else {
            mErrorSummaryView.visibility = View.GONE
        }
    }

    //loading
    fun showLoadingView() {
        mLoadingContainer.visibility = View.VISIBLE
        mErrorContainer.visibility = View.GONE
    }

    fun setRetryClickListener(clickListener: OnClickListener) {
        mErrorRetryBtn.setOnClickListener(clickListener)
    }

}
