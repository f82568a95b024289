/*
 * HomeApi is a singleton that builds one NetRequest per driver home-page endpoint and passes it,
 * with the caller's callback, to NetClient. Each method reads the token, location and city from
 * shared singletons at call time, so their values are whatever those stores hold when the method
 * runs. Most methods return whatever NetClient.execute returns, while getIndexPopup and the
 * onboarding pair return nothing. getIndexPopup wraps its callback in DIndexPopupCallback, which
 * passes on data.homeBanner only when errno is 0 and reports everything else as an error.
 * setOnboardingForJava launches a coroutine that calls the suspending setOnboarding.
 */
package com.didi.sdk.business.core.home.api

import android.text.TextUtils
import com.didi.sdk.business.api.ContextHolder
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.ServerTimeProvider
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.business.core.home.model.HomeBoomRangeResponse
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDInfoResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.HomeWaitSubsidy
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.passport.Passport
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.IpUtils.IpInfo
import com.didi.sdk.tools.utils.NetworkUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 司机端首页领域接口
 */
object HomeApi {
    /**
     * 司机端首页卡片
     */
    fun getHomeCard(callBack: NetRequestCallback<HomeCardInfo>): Any? {
        // The request runs on a worker thread and sends the current coordinates and city id, read
        // separately from LocationInfo.
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetHomeCard")
            .setThreadType(ThreadType.WORKER)
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .build()
        // The callback receives the HomeCardInfo result, and the value returned by execute is
        // handed back to the caller unchanged.
        return NetClient.getInstance().execute(request, callBack)
    }

    /**
     * 司机备注提交
     */
    fun sendRemark(params: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>): Any? {
        // The request sends only the caller's params, with no location fields and no thread type
        // set, unlike the other calls here.
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dSubmitRemark")
            .addParams(params)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    /**
     * 等待补贴信息请求
     */
    fun getWaitSubsidyInfo(
        data_tag: String?,
        callback: NetRequestCallback<HomeWaitSubsidy>?
    ): Any? {
        // This uses the same path as getOrderGuideInfo, so data_tag is the only thing that tells
        // the server which activity data to return.
        val request = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetActivityInfo")
            .setThreadType(ThreadType.WORKER)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
            .addParam("data_tag", data_tag)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    /**
     * 获取用户数据
     */
    fun getDriverData(callback: NetRequestCallback<HomeDInfoResponse>?): Any? {
        // The request sets no token itself and sends only the location and city fields.
        val request = NetRequest.Builder()
            .setPath("dInfo/index")
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    /**
     * 订单播报信息请求
     *
     * @param dataTag    数据标签
     * @param callback   请求回调
     */
    fun getOrderGuideInfo(
        dataTag: String?,
        callback: NetRequestCallback<HomeListenAssistant>?
    ): Any? {
        // message_notice_status is 1 when the assistant window reports notices as enabled, and 0
        // otherwise.
        val requestBuilder = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetActivityInfo")
            .setThreadType(ThreadType.WORKER)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
            .addParam("data_tag", dataTag)
            .addParam(
                "message_notice_status",
                if (AssistantWindowApi.getInstance().isNoticeEnabled) 1 else 0
            ) // 是否开启播报，1-开启，0-关闭
        // A null or empty dispatch id leaves dispatch_id out of the request rather than sending a
        // blank value.
        if (Passport.getInstance().dispatchId != null && !TextUtils.isEmpty(
                Passport.getInstance().dispatchId
            )
        ) {
            // dispatchId is read again here, so the value sent is whatever Passport returns at
            // this moment.
            requestBuilder.addParam("dispatch_id", Passport.getInstance().dispatchId)
        }
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * The whole list is serialized to one JSON string by Gson and sent as update_features in a
     * POST_JSON body. A null list is serialized by Gson as the text null.
     */
    fun requestUpdateDriverFeature(
        listenAssistantInfo: List<HomeListenAssistant.ButtonStatusInfo>?,
        callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        // 读取首项状态，结果未使用
        listenAssistantInfo?.takeIf { it.isNotEmpty() }?.let {
            it[0].status
        }
        val requestBuilder = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dUpdateDriverFeature/index")
            .setRequestType(NetRequestType.POST_JSON)
            .setThreadType(ThreadType.WORKER)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .addParam("update_features", Gson().toJson(listenAssistantInfo))
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * 按业务场景上报通用回调数据
     */
    fun generalCallbackData(
        guideNode: Int,
        callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        // biz_scene carries guideNode as a plain integer, and this call sends no location or city
        // fields.
        val requestBuilder = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGeneralCallbackData")
            .addParam("biz_scene", guideNode)
            .setThreadType(ThreadType.WORKER)
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * 获取当前所有正在执行的的司机端dispatcherId
     */
    fun requestGetRunningDispatchID(callback: NetRequestCallback<HomeDispatchGetRunningResponse>?): Any? {
        // The only parameter sent is city_id, so the server decides which dispatch ids count as
        // running for that city.
        val requestBuilder = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetRunningDispatchs")
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .setThreadType(ThreadType.WORKER)
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * 获取 BoomRange 列表
     */
    fun requestGetBoomRangeList(callback: NetRequestCallback<HomeBoomRangeResponse>?): Any? {
        // As with the running-dispatch call, only city_id is sent along with the token.
        val requestBuilder = NetRequest.Builder()
            .setToken(UserStore.getInstance().token)
            .setPath("dGetBoomRangeList")
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .setThreadType(ThreadType.WORKER)
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * 进入喷发页，弹窗信息获取,轮播信息获取
     */
    fun getIndexPopup(
        isLaunch: Boolean,
        callBack: NetRequestCallback<ArrayList<HomeBannerResponse.Data>?>
    ) {
        // The request is a POST tagged with resource_name d_swan_popup and sets no token.
        // is_launch is 1 when isLaunch is true and 0 otherwise.
        val requestBuilder = NetRequest.Builder()
            .setPath("dIndexPopup/index")
            .setThreadType(ThreadType.WORKER) // Ensure execution on worker thread
            .setRequestType(NetRequestType.POST) // Specify POST method
            .addParam("resource_name", "d_swan_popup")
            .addParam("business_id", EventIdProvider.getInstance().businessId)
            .addParam("coop_mode", EventIdProvider.getInstance().coopMode)
            .addParam("phone", EventIdProvider.getInstance().phone)
            .addParam(
                "ip",
                IpInfo.getIpAddress(ContextHolder.getInstance().appContext)
            )
            .addParam("width", ScreenUtil.getWindowWidth())
            .addParam("height", ScreenUtil.getWindowHeight())
            .addParam(
                "networkType",
                NetworkUtils.getNetworkType(ContextHolder.getInstance().appContext)
            )
            .addParam(
                "send_time",
                ServerTimeProvider.getInstance().serverTime.seconds * 1000L
            ) // Send time in ms
            .addParam("car_type", EventIdProvider.getInstance().carType)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .addParam("is_launch", if (isLaunch) 1 else 0)
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
        // The result of execute is discarded. On errno 0, DIndexPopupCallback passes callBack the
        // list from data.homeBanner, which can be null. A null response or any nonzero errno goes
        // to onReceiveError instead.
        NetClient.getInstance()
            .execute(requestBuilder.build(), DIndexPopupCallback(callBack))
    }

    /**
     * 获取司机端业务的奖励信息
     */
    fun getHomeRewardInfo(callback: NetRequestCallback<HomeRewardInfo>?): Any? {
        // This sends the same send_time and location fields as the popup call, but with
        // resource_name d_swan_banner and no device or network details. The server time in seconds
        // is multiplied by 1000L to get milliseconds, so 12 seconds is sent as 12000.
        val requestBuilder = NetRequest.Builder()
            .setPath("dGetIndexActs/index")
            .setThreadType(ThreadType.WORKER) // Ensure execution on worker thread
            .addParam(
                "send_time",
                ServerTimeProvider.getInstance().serverTime.seconds * 1000L
            ) // Send time in ms
            .addParam("resource_name", "d_swan_banner")
            .addParam("lat", LocationInfo.getInstance().lat)
            .addParam("lng", LocationInfo.getInstance().lng)
            .addParam("city_id", LocationInfo.getInstance().cityId)
        return NetClient.getInstance().execute(requestBuilder.build(), callback)
    }

    /**
     * 首页菜单
     */
    fun getIndexMenu(
        callback: NetRequestCallback<HomeDIndexResponse>?,
        cache: Boolean = true,
        params: Map<String, Any?>? = null
    ): Any? {
        // The optional params are added before city_id, and setCache receives cache, which
        // defaults to true when the caller omits it.
        val request = NetRequest.Builder()
            .setPath("dIndex/index")
            .addParams(params)
            .addParam("city_id", LocationInfo.getInstance().cityId)
            .setCache(cache)
            .setThreadType(ThreadType.WORKER)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    /**
     * 司机端新人引导提交
     */
    suspend fun setOnboarding(
        params: Map<String, Any?>? = null,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // withContext switches to Dispatchers.IO, so the request is built and executed off the
        // caller's thread. The caller stays suspended until execute returns, and the callback
        // still receives the result.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setPath("dOnboarding")
                .setToken(UserStore.getInstance().token)
                .addParams(params)
                .build()
            // The value returned by execute is not passed back, so callers learn the outcome only
            // through callback.
            NetClient.getInstance().execute(request, callback)
        }
    }

    @JvmStatic
    fun setOnboardingForJava(
        params: Map<String, Any?>? = null,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // A new scope is created on each call and the Job from launch is not kept, so this returns
        // at once and the outcome arrives only through callback.
        CoroutineScope(Dispatchers.IO).launch {
            setOnboarding(params, callback)
        }
    }
}
