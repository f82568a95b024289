/*
 * The contract SceneCardView fulfils for the scene card presenter: take the presenter, switch
 * visibility and show card data, which may be null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : IView {
    fun setPresenter(presenter: SceneCardPresenter)

    /** View.VISIBLE or View.GONE. */
    fun setViewVisible(visibleValue: Int)

    fun setSceneCardInfo(data: SceneCardResponse.Data?)
}
