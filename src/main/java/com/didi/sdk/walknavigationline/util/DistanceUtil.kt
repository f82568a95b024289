/*
 * Computes the great-circle distance in meters between two points with the haversine formula, on a
 * sphere of radius 6371 km. The two overloads take DoubleGeo or LatLng and share the private
 * degree-to-radian helper. Both return 0.0 when either point is null.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {


    /**
     * 计算两个坐标之间的距离（米）
     * @param point1 坐标1
     * @param point2 坐标2
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 != null && point2 != null) {
            // Each coordinate is narrowed to Float first, so the inputs carry single-precision
            // rounding and results can differ slightly from the LatLng overload.
            val dLat = toRadians(point2.lat.toFloat().toDouble() - point1.lat.toFloat())
            val dLng = toRadians(point2.lng.toFloat().toDouble() - point1.lng.toFloat())
            val radLat1 = toRadians(point1.lat.toFloat().toDouble())
            val radLat2 = toRadians(point2.lat.toFloat().toDouble())
            val d = 2.0
            val halfLat = dLat / d
            val sinLat = sin(halfLat) * sin(halfLat)
            val halfLng = dLng / d
            val a = sinLat + sin(halfLng) * sin(halfLng) * cos(radLat1) * cos(radLat2)
            // 2·atan2(√a, √(1−a)) is the central angle; times 6,371,000 m gives meters, e.g.
            // points one degree of latitude apart give about 111,195 m.
            return d * atan2(sqrt(a), sqrt(1 - a)) * 6371.0 * 1000
        }
        return 0.0
    }

    /**
     * Same haversine steps, but in full double precision on latitude and longitude.
     */
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 != null && point2 != null) {
            val dLat = toRadians(point2.latitude - point1.latitude)
            val dLng = toRadians(point2.longitude - point1.longitude)
            val radLat1 = toRadians(point1.latitude)
            val radLat2 = toRadians(point2.latitude)
            val d = 2.0
            val halfLat = dLat / d
            val sinLat = sin(halfLat) * sin(halfLat)
            val halfLng = dLng / d
            val a = sinLat + sin(halfLng) * sin(halfLng) * cos(radLat1) * cos(radLat2)
            return d * atan2(sqrt(a), sqrt(1 - a)) * 6371.0 * 1000
        }
        return 0.0
    }

    /**
     * Degrees to radians, e.g. 180.0 becomes π.
     */
    private fun toRadians(d: Double): Double {
        return d * Math.PI / 180.0
    }

}
