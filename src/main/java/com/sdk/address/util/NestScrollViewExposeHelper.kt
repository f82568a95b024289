/*
 * Calls onExposed once each time a registered view becomes fully visible inside a
 * NestedScrollView. Layout passes and scroll changes both rescan every listener. The expose_tag
 * view tag records whether a view has been reported, and it is reset to false when the view leaves
 * full visibility so a later appearance reports again. setOnScrollChangeListener replaces any
 * earlier scroll listener on that scroll view.
 */
package com.sdk.address.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.sdk.address.R
import java.util.concurrent.CopyOnWriteArrayList

class NestScrollViewExposeHelper : ViewTreeObserver.OnGlobalLayoutListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Copy-on-write lets listeners register or unregister during a scan without a
     * ConcurrentModificationException.
     */
    private val mListenerList :CopyOnWriteArrayList<OnExposeListener> = CopyOnWriteArrayList()

    interface OnExposeListener {
        val view: View
        fun onExposed()
    }

    fun setScrollListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(this)
    }

    fun setGlobalLayoutListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        notifyListenerIfNeed()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        notifyListenerIfNeed()
    }

    private fun notifyListenerIfNeed() {
        for (listener in mListenerList) {
            val view = listener.view
            // Detached views are skipped and their tag is left as it was.
            if (!view.isAttachedToWindow) {
                continue
            }
            if (isInScreen(view)) {
                //元素出现在屏幕上
                if (view.getTag(R.id.expose_tag) != true) {
                    //没有回调过
                    listener.onExposed()
                    view.setTag(R.id.expose_tag, true)
                }
            } else {
                //离开屏幕，重置曝光状态
                view.setTag(R.id.expose_tag, false)
            }
        }
    }

    /**
     * Only full visibility counts, so a view clipped at the top or bottom, even by one pixel, is
     * treated as off screen.
     */
    private fun isInScreen(view: View): Boolean {
        val scrollBounds = Rect()
        view.getLocalVisibleRect(scrollBounds)
        //内容高度==裁剪后高度==viewHeight
        return scrollBounds.top == 0 && scrollBounds.bottom == view.height
    }

    fun registListener(listener: OnExposeListener) {
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
            // The tag starts as not exposed so that the first full appearance fires onExposed, and
            // the contains check ignores duplicates.
            listener.view.setTag(R.id.expose_tag, false)
        }
    }

    fun unregistListener(listener: OnExposeListener) {
        mListenerList.remove(listener)
    }

}
