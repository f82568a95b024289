/*
 * The contract a recommended-passenger view implements, so a RecommendPsgPresenter can be attached
 * to it and can pass in response data and a visibility value.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : IView {

    /**
     * 设置推荐乘客信息
     */
    fun setRecommendInfo(info: RecommendPsgResponse.Data)

    /**
     * 设置Component是否显示
     * @param visibleValue View.Visible或View.Gone
     */
    fun setViewVisible(visibleValue: Int)

    /**
     * Takes a nullable presenter, so passing null is allowed.
     */
    fun setPresenter(presenter: RecommendPsgPresenter?)

}
