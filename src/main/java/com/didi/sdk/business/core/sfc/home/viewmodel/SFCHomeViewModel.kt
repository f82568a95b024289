/*
 * Builds the home screen's head list from three network results (index, travel list, activities)
 * kept in one shared HeadListModel, and publishes it with the tab list and a network-error flag as
 * LiveData. Loading starts with refreshSfcIndex; a valid, changed index response stores the index
 * and then fetches travel and activity data. Each response writes its own slot and calls
 * generalHeadListData, which rebuilds the whole list from whatever slots are filled, so results
 * may arrive in any order. publishTravel and checkTravelStatus are one-shot requests that report
 * back through caller-supplied callbacks.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.api.HomeInviteApi
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.model.TabItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListModel
import com.didi.sdk.business.core.sfc.home.util.SFCHomeInfoManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import kotlinx.coroutines.launch

class SFCHomeViewModel : ViewModel() {

    /**
     * Latest index, travel and activity data; every callback writes here before rebuilding, so
     * this is the only input to generalHeadListData.
     */
    private val headListModel: HeadListModel = HeadListModel()

    private val _headListLiveData = MutableLiveData<List<Any>>()
    val headListLiveData: LiveData<List<Any>> = _headListLiveData

    /**
     * Set true only when index loading fails, and back to false when a new index response is
     * handled.
     */
    private val _showNetErrorView = MutableLiveData<Boolean>(false)
    val showNetErrorView: LiveData<Boolean> = _showNetErrorView

    private val _tabList = MutableLiveData<List<TabItem>?>()
    val tabList: LiveData<List<TabItem>?> = _tabList

    fun refreshTravelList() {
        getTravelList()
    }

    fun refreshSfcIndex() {
        getSfcIndex()
    }

    /**
     * Without index data the list builder emits an empty list, so fetching travel and activities
     * before then would show nothing.
     */
    fun refreshOtherHeadList() {
        if (!sfcIndexLoadSucceed()) return
        getTravelList()
        getSfcIndexActs()
    }

    /**
     * Makes no request; it clears SFCHomeInfoManager and rebuilds the list from the data already
     * held.
     */
    fun publishTravelSuccess() {
        SFCHomeInfoManager.clear()
        generalHeadListData()
    }

    fun sfcIndexLoadSucceed(): Boolean {
        return headListModel.indexData != null
    }

    private fun getSfcIndex() {
        viewModelScope.launch {
            HomeInviteApi.getSfcIndex(object : NetRequestCallback<SFCIndexResponse?> {
                override fun onReceiveResponse(s: String?, response: SFCIndexResponse?) {
                    if (response == null || response.errno != 0 || response.data == null) {
                        onReceiveError(s, response)
                        return
                    }
                    // Unchanged index data needs no refresh
                    if (Gson().toJson(headListModel.indexData) == Gson().toJson(response.data)) {
                        return
                    }
                    // First load also reaches here, since a null indexData serializes to "null"
                    // and never matches non-null data; an unchanged index skips the travel and
                    // activity refresh as well.
                    handleIndexResponse(response)
                }

                // Also reached directly for a null response, non-zero errno or missing data;
                // clearing indexData makes the rebuilt list empty.
                override fun onReceiveError(s: String?, err: BaseNetResponse?) {
                    // 没有说明数据出错
                    _showNetErrorView.value = true
                    headListModel.indexData = null
                    _tabList.value = null
                    generalHeadListData()
                }
            })
        }
    }

    /**
     * Index data must be stored first, because both generalHeadListData and refreshOtherHeadList
     * check it.
     */
    private fun handleIndexResponse(response: SFCIndexResponse?) {
        _showNetErrorView.value = false
        headListModel.indexData = response?.data
        _tabList.value = response?.data?.tabs

        generalHeadListData()

        refreshOtherHeadList()
    }

    private fun getTravelList() {
        viewModelScope.launch {
            HomeInviteApi.getTravelList(object : NetRequestCallback<SFCTravelResponse?> {
                override fun onReceiveResponse(s: String?, response: SFCTravelResponse?) {
                    // errno is not checked; a null response or null data stores null and removes
                    // the travel rows.
                    headListModel.travelData = response?.data

                    generalHeadListData()
                }

                override fun onReceiveError(s: String?, err: BaseNetResponse?) {
                    headListModel.travelData = null

                    generalHeadListData()
                }
            })
        }
    }

    private fun getSfcIndexActs() {
        viewModelScope.launch {
            HomeInviteApi.getSfcIndexActs(object : NetRequestCallback<SFCActResponse?> {
                override fun onReceiveResponse(s: String?, response: SFCActResponse?) {
                    // Same as travel: a null response or data drops the activity item from the
                    // list.
                    headListModel.actData = response?.data

                    generalHeadListData()
                }

                override fun onReceiveError(s: String?, err: BaseNetResponse?) {
                    headListModel.actData = null

                    generalHeadListData()
                }
            })
        }
    }

    fun publishTravel(params: Map<String, Any?>, block: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            HomeInviteApi.publishTravel(params, object : NetRequestCallback<SFCPublishTravelResponse?> {
                override fun onReceiveResponse(
                    s: String?, response: SFCPublishTravelResponse?
                ) {
                    // Success needs a non-null response with errno 0; the tip is passed even on
                    // failure and is empty when absent.
                    val success = response != null && response.errno == 0
                    val tip = response?.data?.tip ?: ""
                    block.invoke(success, tip)
                    if (!success) {
                        // If intercept returns true no toast is shown; otherwise errmsg is shown,
                        // or the default failure string when errmsg is empty.
                        if (!CarStatusManager.getInstance().intercept(response?.data)) {
                            val errorTip = if (!StringUtils.isEmpty(response?.errmsg))
                                response?.errmsg
                            else
                                R.string.hh_sfc_home_publish_travel_fail_tip.getString()
                            ErrorToaster.getInstance().toast(errorTip)
                        }
                    }
                    // A null response tracks code -1 through addTrackEvent.
                    addTrackEvent(response?.errno)
                }

                override fun onReceiveError(s: String?, err: BaseNetResponse?) {
                    ErrorToaster.getInstance().toast(err?.errmsg)
                    block.invoke(false, "")
                    addTrackEvent(err?.errno)
                }
            })
        }
    }

    /**
     * Null codes are recorded as -1, so "no response" and real errno values share one event.
     */
    fun addTrackEvent(code: Int?) {
        Tracker.getInstance().track("hh_tech_sfc_publish_travel_result_ck", mapOf("code" to (code ?: -1)))
    }

    fun checkTravelStatus(travelId: String, block: (Boolean, Int?, String?) -> Unit) {
        // Shown before the request and dismissed in both callbacks before block runs.
        LoadingHelper.getInstance().show()
        viewModelScope.launch {
            HomeInviteApi.checkTravelStatus(travelId, object : NetRequestCallback<CheckTravelStatusResponse?> {
                override fun onReceiveResponse(s: String?, response: CheckTravelStatusResponse?) {
                    LoadingHelper.getInstance().dismiss()
                    // travelStatus and errmsg are passed even when success is false, so callers
                    // must check the flag first.
                    val success = response != null && response.errno == 0
                    val travelStatus: Int? = response?.data?.travelStatus
                    block.invoke(success, travelStatus, response?.errmsg)
                }

                override fun onReceiveError(s: String?, err: BaseNetResponse?) {
                    LoadingHelper.getInstance().dismiss()
                    block.invoke(false, null, err?.errmsg)
                }
            })
        }
    }

    /**
     * Items are ordered Header, optional ServInfo, one Travel per travel entry, then a single Act
     * holding the whole activity list; e.g. an index with servInfo, two travels and no activities
     * gives four items. Travel and activity data are ignored while indexData is null.
     */
    private fun generalHeadListData() {
        val data = mutableListOf<Any>()
        if (headListModel.indexData == null) {
            _headListLiveData.value = data
            return
        }
        // The null check above guarantees indexData here.
        val headInfo = SFCHomeInfoManager.buildHeadInfo(headListModel.indexData!!)
        data.add(HeadListItem.Header(headInfo))

        headListModel.indexData?.servInfo?.let {
            data.add(HeadListItem.ServInfo(it))
        }

        headListModel.travelData?.list?.forEach {
            data.add(HeadListItem.Travel(it))
        }
        if (!headListModel.actData?.list.isNullOrEmpty()) {
            data.add(HeadListItem.Act(headListModel.actData?.list))
        }
        _headListLiveData.value = data
    }
}
