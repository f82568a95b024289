/*
 * Groups five child presenters that drive parts of the top of the passenger card:
 * SubPassengerInfo, RecommendPsg, SceneCard, VoiceAssistant and ArriveStopoverPoint. All five are
 * built eagerly from one Context, and read-only getters expose them to outside code. Page
 * lifecycle calls fan out from here: onCreatePage and onDestroyPage reach all five children, while
 * onResumePage reaches only the sub-passenger one. setView links the card layout and this
 * presenter both ways. setAllPresenterByView separately gives each child its own view, so wiring
 * takes both calls.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * Every child presenter is built from mContext when this object is constructed, so all five exist
 * before any view is attached.
 */
class PassengerCardTopPresenter(val mContext: Context) {
    companion object{
        const val TAG = "PassengerCardTopPresenter => "
    }
    /**
     * Stays null until setView is called, and only setView writes it.
     */
    private var mView: PassengerCardTopViewLayout? = null

    /**
     * 同行乘客
     */
    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)

    /**
     * 专车拼车推荐乘客
     */
    private val mRecommendPsgPresenter = RecommendPsgPresenter(mContext)

    /**
     * 场景卡片
     */
    private val mSceneCardPresenter = SceneCardPresenter(mContext)

    /**
     * 智能语音助手
     */
    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)

    /**
     * 到达途径点
     */
    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    /**
     * These getters return the same instances held in the private fields, so outside callers and
     * this presenter share one child each.
     */
    val recommendPsgPresenter: RecommendPsgPresenter
        get() = mRecommendPsgPresenter
    val sceneCardPresenter: SceneCardPresenter
        get() = mSceneCardPresenter
    val subPsgPresenter: SubPassengerInfoPresenter
        get() = mSubPsgInfoPresenter

    val voiceAssistantPresenter: VoiceAssistantPresenter get() =  mVoiceAssistantPresenter

    val arrivePointPresenter: ArriveStopoverPointPresenter get() = mArriveStopoverPointPresenter

    /**
     * The view is told about this presenter before mView is stored, which makes the link run in
     * both directions.
     */
    fun setView(view: PassengerCardTopViewLayout) {
        view.setPresenter(this)
        mView = view
    }

    /**
     * Children are created in the listed order, and onDestroyPage tears them down in the same
     * order.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreatePage()
        mRecommendPsgPresenter.onCreatePage()
        mSceneCardPresenter.onCreatePage()
        mVoiceAssistantPresenter.onCreatePage()
        mArriveStopoverPointPresenter.onCreatePage()
    }

    /**
     * Only the sub-passenger presenter receives resume from here. The other four children get no
     * resume call through this class.
     */
    fun onResumePage() {
        mSubPsgInfoPresenter.onResumePage()
    }
    fun onDestroyPage() {
        mSubPsgInfoPresenter.onDestroyPage()
        mRecommendPsgPresenter.onDestroyPage()
        mSceneCardPresenter.onDestroyPage()
        mVoiceAssistantPresenter.onDestroyPage()
        mArriveStopoverPointPresenter.onDestroyPage()

    }

    /**
     * Each child's setView receives its matching view. Child views are not taken from mView, so
     * the caller must pass all five here in addition to calling setView.
     */
    fun setAllPresenterByView(recommendPsgView: RecommendPsgView, sceneCardView: SceneCardView, subPsgView
    : SubPassengerInfoView, assistantView: VoiceAssistantView, arriveView: ArriveStopoverPointView) {
        mRecommendPsgPresenter.setView(recommendPsgView)
        mSceneCardPresenter.setView(sceneCardView)
        mSubPsgInfoPresenter.setView(subPsgView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }
}
