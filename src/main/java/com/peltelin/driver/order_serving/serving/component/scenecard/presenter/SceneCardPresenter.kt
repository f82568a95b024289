/*
 * Fetches the scene card for an order and updates the scene-card view from the result. The caller
 * sets the view first, then onCreatePage registers this presenter with it. getSceneCardInfo sends
 * a SceneCardRequest. The callback hides the view on a network error, a null response or a nonzero
 * errno, and otherwise shows the view and passes the data to it.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.request.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {

    /**
     * Null until setView runs; every view call uses ?., so calls made before then do nothing.
     */
    private var mView: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        this.mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun onDestroyPage() {

    }

    fun getSceneCardInfo(oid: String) {
        SceneCardRequest().request(oid, object : NetRequestCallback<Any?> {
            override fun onReceiveResponse(url: String?, o: Any?) {
                handleResponse(url, o as SceneCardResponse?)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }

            private fun handleResponse(url: String?, response: SceneCardResponse?) {
                // Only errno 0 counts as success; for example, errno 1 hides the card and skips
                // setSceneCardInfo.
                if (null == response || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }
                mView?.setViewVisible(View.VISIBLE)
                // data can still be null here even when errno is 0.
                mView?.setSceneCardInfo(response.data)
            }
        })
    }

}
