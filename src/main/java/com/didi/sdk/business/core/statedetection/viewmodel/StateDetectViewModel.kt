/*
 * Drives a state-detection screen through three read-only LiveData streams for status, detection
 * data and common data, each backed by a private mutable field. startDetect starts a 20-second
 * timeout and sends the detection request. An errno of 0 changes nothing, and the detection result
 * comes later through handlePush, which parses it and cancels the timeout.
 * requestCyborgOrderAndHotMapRecommend loads the order list and the hot-map recommendations
 * together. It moves the status to Success only if detection data from a push already exists.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectPushMessage
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNetApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.NetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * 20 * 1000 ms is 20 seconds: the wait after startDetect before onTimeout publishes
         * Timeout, unless handlePush cancels it first.
         */
        private const val TIME_OUT = 20 * 1000L
    }

    private val _stateDetectStatus = MutableLiveData<StatusResult>()

    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    private val _stateDetectData = MutableLiveData<StateDetectBean>()

    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()

    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    /**
     * A single stored instance is needed because NetManager.removeCallbacks in handlePush can only
     * cancel the exact Runnable that was posted.
     */
    private val mTimeoutRunnable = Runnable {
        onTimeout()
    }

    private fun onTimeout() {
        ErrorReporter.getInstance().info(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout
    }

    fun startDetect() {
        ErrorReporter.getInstance().info(TAG, "startDetect")
        // The timer starts before the request, so the 20 seconds cover both the request and the
        // push that follows.
        NetManager.postDelayed(mTimeoutRunnable, TIME_OUT)
        StateDetectNetApi().requestStateDetect(
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(requestUrl: String, response: BaseNetResponse) {
                    handleResponse(requestUrl, response)
                }

                override fun onReceiveError(requestUrl: String, response: BaseNetResponse?) {
                    _stateDetectStatus.value = StatusResult.Failure
                }

                fun handleResponse(requestUrl: String, response: BaseNetResponse?) {
                    // The safe call makes a null response compare as null != 0, so it also counts
                    // as Failure. An errno of 0 sets no status, because success is shown only
                    // after the push arrives.
                    if (response?.errno != 0) {
                        _stateDetectStatus.value = StatusResult.Failure
                    }
                }
            })
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    fun handlePush(msg: String) {
        try {
            ErrorReporter.getInstance().info(TAG, "handlePush msg: $msg")
            val gson = Gson()
            // The push carries the strong and weak info as nested JSON strings. They are decoded
            // in a second pass, where a TypeToken keeps the generic List element type that a plain
            // class literal would lose.
            val messageBean = gson.fromJson(msg, StateDetectPushMessage::class.java)
            val strongInfoBean = gson.fromJson<List<StateDetectBean.StrongInfo>>(
                messageBean.strongInfoJson,
                object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            )
            val weakInfoBean = gson.fromJson<List<StateDetectBean.WeakInfo>>(
                messageBean.weakInfoJson,
                object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            )
            // The copy arguments are positional, so their order must match the parameter order of
            // StateDetectBean's copy. Reordering them would put values into the wrong fields
            // without any error.
            _stateDetectData.value = StateDetectBean().copy(
                messageBean.status,
                messageBean.text,
                messageBean.level,
                strongInfoBean,
                messageBean.duration,
                messageBean.content,
                weakInfoBean,
                messageBean.flag
            )

            ErrorReporter.getInstance()
                .info(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value.toString()}")

            // The value was assigned just above, so this check passes whenever parsing got this
            // far. The timeout is therefore cancelled only for a push that parsed without an
            // exception.
            if (_stateDetectData.value != null) {
                NetManager.removeCallbacks(mTimeoutRunnable)
                ErrorReporter.getInstance().info(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        ErrorReporter.getInstance().info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        // When needRequest is false, no network call is made, and the status becomes Success only
        // if detection data is already present.
        if (needRequest) {
            viewModelScope.launch {
                supervisorScope {
                    // Both requests start concurrently inside supervisorScope, which waits for both
                    // before the bean is built.
                    val cyBorgOrder = async {
                        StateDetectNetApi().requestCyborgOrder()
                    }
                    val hotMapRecommend = async {
                        StateDetectNetApi().requestHotMapRecommend()
                    }
                    // Each await has its own try, so one failed request leaves only its own result
                    // null. supervisorScope stops that child's failure from cancelling the other
                    // request.
                    var cyborgOrderResult: StateDetectSelectorOrderListResponse? = null
                    var hotMapRecommendResult: StateDetectHotMapRecommendResponse? = null
                    try {
                        cyborgOrderResult = cyBorgOrder.await()
                    } catch (e: Exception) {
                        ErrorReporter.getInstance().error(TAG, "cyBorgOrder:$e")
                    }
                    try {
                        hotMapRecommendResult = hotMapRecommend.await()
                    } catch (e: Exception) {
                        ErrorReporter.getInstance().error(TAG, "hotMapRecommend:$e")
                    }

                    // A failed or empty request passes null for its list. For example, if the
                    // order request throws and the recommendation request succeeds, the bean gets
                    // a null order list and the recommendation list.
                    _stateDetectCommonData.value = CommonDataBean().copy(
                        cyborgOrderResult?.orderList, hotMapRecommendResult?.recommendList
                    )
                    ErrorReporter.getInstance()
                        .info(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")

                    // 当common\extra都有值的时候，Status切换为Success
                    if (_stateDetectData.value != null){
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else if (_stateDetectData.value != null) {
            _stateDetectStatus.value = StatusResult.Success
        }
    }

    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature?>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The launch only wraps the call, and the outcome goes to the caller's callback rather
        // than to any LiveData here.
        viewModelScope.launch {
            StateDetectNetApi().requestUpdateDriverFeature(
                updateFeature,
                callback
            )
        }
    }
}
