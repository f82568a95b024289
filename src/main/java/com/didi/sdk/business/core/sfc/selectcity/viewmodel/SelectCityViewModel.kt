/*
 * Loads a destination-city list through SelectCityApi and exposes it as LiveData for a city
 * picker, either as the full grouped list or as a keyword-filtered subset. A successful
 * getCityList fills two pieces of shared state: allItemList, the full flattened list, and
 * sortGroupCityList, the grouped map that filterCityListByWord searches. A search made before any
 * successful load finds nothing, because the grouped map is still null.
 */
package com.didi.sdk.business.core.sfc.selectcity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.core.sfc.selectcity.api.SelectCityApi
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.CityItem
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.ExAddress
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.util.SfcUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCityViewModel : ViewModel() {

    /**
     * Full unfiltered list, kept so that clearing the search can restore it without a new request.
     */
    private val allItemList = mutableListOf<BaseViewHolder.ItemData>()
    private val _cityList = MutableLiveData<List<BaseViewHolder.ItemData>>()
    val cityList: LiveData<List<BaseViewHolder.ItemData>> = _cityList


    private val _showSearchResult = MutableLiveData<Boolean>()
    val showSearchResult: LiveData<Boolean> = _showSearchResult

    /**
     * Being a TreeMap, it is sorted by key, so group headers come out in ascending string order.
     */
    private var sortGroupCityList: TreeMap<String, List<ExAddress>>? = null

    fun getCityList() {
        viewModelScope.launch {
            SelectCityApi.requestCityList(object : NetRequestCallback<SFCDestCityResponse> {
                override fun onReceiveResponse(id: String?, result: SFCDestCityResponse?) {
                    // Cleared before the result check, so any failed response leaves observers
                    // with an empty list rather than stale data.
                    allItemList.clear()
                    if (result == null || result.errno != 0) {
                        ErrorToaster.instance.showError(result?.errmsg)
                        _cityList.value = allItemList.toList()
                        return
                    }
                    // Grouping runs on the IO dispatcher, and the outer coroutine then resumes on
                    // viewModelScope's main dispatcher, where setting LiveData.value is allowed.
                    viewModelScope.launch {
                        val newList = withContext(Dispatchers.IO) {
                            val items = mutableListOf<BaseViewHolder.ItemData>()
                            //添加当前城市到第一个item
                            result.data?.currentCity?.also {
                                items.add(it)
                            }

                            //按分组依次插入分类标题和该分类下的城市
                            val sourceList = result.data?.cityInfo?.addressList
                            sortGroupCityList = SfcUtil.groupCities(sourceList)
                            sortGroupCityList?.forEach { (category, cities) ->
                                items.add(CityItem(category))
                                cities.forEach {
                                    items.add(it)
                                }
                            }

                            items
                        }
                        allItemList.clear()
                        allItemList.addAll(newList)
                        _cityList.value = newList
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ErrorToaster.instance.showError(response?.errmsg)
                    allItemList.clear()
                    _cityList.value = allItemList.toList()
                }

            })
        }
    }

    /**
     * An empty input restores the full list with headers; any other input shows only matching
     * cities, without headers or the current city.
     */
    fun filterCityListByWord(input: String) {
        if (StringUtils.isEmpty(input)) {
            _cityList.value = allItemList.toList()
            _showSearchResult.value = false
        } else {
            _showSearchResult.value = true
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val filteredList = mutableListOf<BaseViewHolder.ItemData>()
                    sortGroupCityList?.forEach { (category, cities) ->
                        cities.forEach {
                            // Matching is a case-sensitive substring search; a null address name
                            // counts as no match, so only the city name decides.
                            if (it.name.contains(input) || it.address.name?.contains(input) == true) {
                                filteredList.add(it)
                            }
                        }
                    }
                    // postValue is required here because this code runs on the IO thread.
                    _cityList.postValue(filteredList)
                }
            }
        }
    }
}
