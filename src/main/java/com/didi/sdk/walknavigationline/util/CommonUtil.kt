/*
 * Copies latitude and longitude from the outer map LatLng type into the common map LatLng type,
 * one at a time or for a whole list.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

class CommonUtil {

    companion object {
        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Builds a new list in the same order as the input, so an empty input gives an empty list.
         */
        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val list: MutableList<LatLng> = java.util.ArrayList()
            for (latLng in latLngs) {
                list.add(CommonUtil.convertToCommonLatLng(latLng))
            }
            return list
        }
    }

}
