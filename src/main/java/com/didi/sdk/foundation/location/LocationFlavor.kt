/*
 * Asks the server to turn the current location into a city id, then tells the caller whether it
 * worked and whether to retry. The POST request uses the url and baseUrl stored in the location
 * detail. It always sends the ddfp and the current city id. The response handler picks a city id,
 * rejects bad answers, and then either asks for a retry or saves the result. In both cases it
 * reports success with the id it picked.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DdfpProvider
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.CityIdLookupRules
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {

    interface RetryCallback {
        fun onRetryRequestGeo(isRetry: Boolean)
    }

    companion object {
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback,
                          retryCallback: RetryCallback,
                          retryCount: Int) {
            // With no location detail the method returns without calling either callback, so the
            // caller gets neither onSuccess nor onError.
            val sCoordinate = LocationInfo.getInstance().locationDetail ?: return
            val url = sCoordinate.address?.detail?.url ?: ""
            val baseUrl = sCoordinate.address?.detail?.baseUrl ?: ""
            // 该参数是用于判断是否需要增加邻近区县功能
            val needCounty = sCoordinate.address?.detail?.needCounty ?: false

            val builder = NetRequest.Builder()
                    .method(NetRequestType.POST)
                    .url(url)
                    .baseUrl(baseUrl)
                    .param("ddfp", DdfpProvider.getInstance().getDdfp())
                    .param("city_id", LocationInfo.getInstance().cityId)

            // Latitude and longitude are sent only when the lookup config is enabled and a
            // coordinate exists; the county flag is added only inside that branch.
            if (CityIdLookupRules.getInstance().config.enabled) {
                val latLng = LocationInfo.getInstance().coordinate
                if (latLng != null) {
                    ErrorReporter.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (needCounty) {
                        builder.param("is_need_county", 1)
                    }
                    builder.param("lat", latLng.lat)
                    builder.param("lng", latLng.lng)
                } else {
                    ErrorReporter.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                ErrorReporter.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetClient.getInstance().send(builder.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    // A null response and a nonzero errno both end as onError.
                    if (result == null || result.errno != 0) {
                        callback.onError()
                        return
                    }
                    // The id under data wins over the top-level one: data "12" with top-level "34"
                    // gives "12"; an empty data id falls back to "34"; if both are null the result
                    // is empty and is rejected below.
                    val cityId = (if (!StringUtils.isEmpty(result.data?.cityId)) result.data?.cityId
                    else result.cityId) ?: ""
                    if (StringUtils.isEmpty(cityId) || "0" == cityId) {
                        callback.onError()
                        return
                    }
                    // A retry is signalled only when all three hold: the retry limit is above
                    // zero, the id differs from the unknown city id, and retryCount is above zero.
                    // In that case the result is stored only if no city id is known yet.
                    if (CityIdLookupRules.getInstance().retryLimit > 0
                            && cityId != CityIdLookupRules.getInstance().unknownCityId
                            && retryCount > 0) {
                        if (StringUtils.isEmpty(LocationInfo.getInstance().cityId)) {
                            saveGeoReverseInfo(result, cityId)
                        }
                        retryCallback.onRetryRequestGeo(true)
                    } else {
                        saveGeoReverseInfo(result, cityId)
                        retryCallback.onRetryRequestGeo(false)
                    }
                    // The id is reported as a success even when a retry has just been requested.
                    callback.onSuccess(cityId)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onError()
                }
            })
        }

        /**
         * The city name under data is preferred over the top-level city; address, district, street
         * and county id are passed through unchanged.
         */
        private fun saveGeoReverseInfo(result: NGeoReverseResponse, cityId: String) {
            GeoReverseInfoStore.getInstance().save(result.address,
                    cityId,
                    if (!StringUtils.isEmpty(result.data?.cityName)) result.data?.cityName
                    else result.city,
                    result.district,
                    result.street,
                    result.data?.countyId)
        }
    }

}
