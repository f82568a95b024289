/*
 * Checks how request maps are built from the address, select, delete and pickup parameter objects.
 * It also checks how PoiParamConverter moves fields between AddressParam and PoiSelectParam, and
 * the helper rules in MapUtils. Some tests switch Apollo toggles on, so tearDown resets Apollo
 * after every test and each one starts with the toggles at their defaults. The pickup test resets
 * the location manager singleton and seeds shadow locations before building its parameters.
 */
package com.sdk.poibase

import android.location.Location
import android.location.LocationManager
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.security.safecollector.SafeCollector
import com.sdk.address.util.MapUtils
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.recsug.RpcRecSug
import com.sdk.poibase.model.startpoint.StartBubbleInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PoiParamsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * getDescription supplies the token and getIconUrl the user id, which the "token" and
     * "user_id" checks below rely on.
     */
    private val user = object : InfoProvider {
        override fun getName() = "driver"
        override fun getDescription() = "tok-1"
        override fun getIconUrl() = "uid-9"
    }

    private fun base(lat: Double, lng: Double) = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng; displayname = "P"; city_id = 1 }

    @After
    fun tearDown() = Apollo.reset()

    @Test
    fun addressSearchParamsCarryUserAppAndPlace() {
        val param = AddressParam<Any, String>().apply {
            getUserInfoCallback = user
            productid = 260
            isGlobalRequest = true
            coordinate_type = "gcj02"
            currentAddress = base(39.9, 116.3)
        }
        val map = AddressParam.buildParams(context, param)
        assertEquals("tok-1", map["token"])
        assertEquals("uid-9", map["user_id"])
        // access_key_id is left out, and coordinate_type comes back as "wgs84" even though the
        // param says "gcj02".
        assertFalse(map.containsKey("access_key_id"))
        assertEquals("wgs84", map["coordinate_type"])
        assertEquals(Locale.getDefault().toLanguageTag(), map["lang"])
        assertEquals("map_default", map["caller_id"])
        // user_loc_lng is the current address's longitude, kept as a Double.
        assertEquals(116.3, map["user_loc_lng"])
        assertEquals(SafeCollector.getAppVersion(context), map["app_version"])
        // Address type TWO and a converted destination select param give the same title, while
        // FIVE gives none.
        assertEquals("您要去哪儿", param.apply { addressType = AddressParam.TWO }.getTitle(context))
        val destination = PoiSelectParam<Any, String>().apply { addressType = PoiSelectParam.ADDRESS_TYPE_DESTINATION }
        assertEquals("您要去哪儿", PoiParamConverter.toAddressParam(destination).getTitle(context))
        assertNull(param.apply { addressType = AddressParam.FIVE }.getTitle(context))
        // Types 1 to 5 give codes 0, 1, 4, 5 and 5, so types 4 and 5 share a code.
        assertEquals(listOf(0, 1, 4, 5, 5), (1..5).map { param.apply { addressType = it }.addressTypeCode })
    }

    @Test
    fun commonParamsFallBackToCurrentThenZeroPoint() {
        val delete = PoiDeleteParam().apply { passengerId = "p-1"; productid = 666 }
        // With no current address select_lat falls back to 0.0; with one set, as below, it is that
        // address's 30.0.
        var map = delete.buildDeleteParams(context)
        assertEquals(0.0, map["select_lat"])
        assertEquals("p-1", map["user_id"])
        // sub_app_version_60 is "v1" for the delete param even though no version was set on it.
        assertEquals("v1", map["sub_app_version_60"])
        val select = PoiSelectParam<Any, String>().apply { currentAddress = base(30.0, 120.0); getUserInfoCallback = user; isSearch = 1 }
        map = select.buildSelectParams(context)
        assertEquals(30.0, map["select_lat"])
        assertEquals("tok-1", map["token"])
        // is_search keeps the Int 1.
        assertEquals(1, map["is_search"])
    }

    @Test
    fun pickupExtrasCarryThePoiAndTheSessionTrace() {
        // The location SDK is a process-wide singleton over the first app it saw; this test's app gets a fresh one.
        DIDILocationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // GPS is seeded at 31.2 with time 2000 and network at 31.0 with time 1000, and the manager
        // reports the GPS fix, the newer one.
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.5; time = 2000 })
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.0; longitude = 121.0; time = 1000 })
        assertEquals(31.2, DIDILocationManager.getInstance(context).lastKnownLocation.latitude, 0.0)

        val pickup = PickupAdditionParam()
        // With no poi set, poi_info holds the string "NULL".
        assertEquals("NULL", pickup.buildExtraPoiParams()["poi_info"])
        pickup.poiInfo = RpcPoi(base(31.2, 121.5)).apply {
            extend_info = RpcPoiExtendInfo().apply {
                startBubbleInfo = StartBubbleInfo().apply { bubbleTop = StartBubbleInfo.BubbleText().apply { content = "Here" } }
            }
        }
        // The session list key appears only after the "poi_user_loc_session" toggle is turned on.
        assertFalse(pickup.buildExtraPoiParams().containsKey("user_loc_session_list"))
        Apollo.update("poi_user_loc_session", true, "g", null)
        val extra = pickup.buildExtraPoiParams()
        // poi_info is JSON text, and the bubble top content set above comes out under
        // start_bubble_info.bubble_top.content.
        val poi = JSONObject(extra["poi_info"] as String)
        assertEquals("Here", poi.getJSONObject("start_bubble_info").getJSONObject("bubble_top").getString("content"))
        val session = JSONArray(extra["user_loc_session_list"] as String)
        // The last session entry carries the seeded GPS latitude 31.2.
        assertEquals(31.2, session.getJSONObject(session.length() - 1).getDouble("lat"), 0.0)
    }

    @Test
    fun converterCarriesCallbacksCitiesAndTarget() {
        val address = AddressParam<Any, String>().apply {
            getUserInfoCallback = user
            targetAddress = base(39.9, 116.3)
            setCities(arrayListOf("Beijing"))
            addressType = 4
        }
        val select = PoiParamConverter.toPoiSelectParam(address)
        assertEquals(arrayListOf("Beijing"), select.cities)
        // addressType 4 on the source param becomes select type code 2.
        assertEquals(2, PoiParamConverter.getPoiSelectTypeCode(select))
        val back = PoiParamConverter.toAddressParam(select)
        assertEquals(116.3, back.targetAddress.lng, 0.0)
        // userId on the converted-back param is the provider's uid "uid-9".
        assertEquals("uid-9", back.userId)
        // An AddressParam with no start address still yields a pair and a poi, just with null base
        // info.
        assertTrue(PoiParamConverter.toPoiSelectParam(AddressParam<Any, String>()).startPoiAddressPair.rpcPoi.base_info == null)
    }

    @Test
    fun mapUtilsRules() {
        // One degree of latitude at the equator is about 111 km, and the check allows 1 km either
        // way.
        assertEquals(111_195.0, MapUtils.distanceBetween(LatLng(0.0, 0.0), LatLng(1.0, 0.0)), 1_000.0)
        // null falls back to 2, the same code as "gcj02".
        assertEquals(listOf(2, 1, 3, 2), listOf("gcj02", "bd09", "wgs84", null).map { MapUtils.parseCoordType(it) })
        // Code 9 is none of the codes returned above, yet it still names "gcj02".
        assertEquals("gcj02", MapUtils.coordTypeToName(9))
        assertEquals("wgs84", MapUtils.vendorToCoordType(MapVendor.GOOGLE))
        // Two null cities count as the same city, while one null and one set city do not.
        assertTrue(MapUtils.isSameCity(null, null))
        assertFalse(MapUtils.isSameCity(RpcCity().apply { cityId = 1 }, null))
        assertTrue(MapUtils.hasUsableRecSug(RpcRecSug()))
        assertFalse(MapUtils.hasUsableRecSug(RpcRecSug().apply { result = arrayListOf(RpcPoi(base(1.0, 1.0))) }))
        // The poi at (0.0, 0.0) and the null entry are dropped, leaving one cache item.
        val cache = MapUtils.toCacheList(listOf(RpcPoi(base(1.0, 1.0)), RpcPoi(base(0.0, 0.0)), null), 77L, "BJ", 1, "l")
        assertEquals(1, cache.size)
        val back = MapUtils.toPoiList(cache)
        // Pois restored from the cache get srctag "android_recsug_na_cache_default".
        assertEquals("android_recsug_na_cache_default", back[0].base_info.srctag)
        // The first call is allowed, so the immediate second call is refused.
        MapUtils.isClickAllowed()
        assertFalse(MapUtils.isClickAllowed())
        // The new city list stays off until the "map_new_city_list_page" toggle is set.
        assertFalse(MapUtils.isNewCityListEnabled())
        Apollo.update("map_new_city_list_page", true, "g", null)
        assertTrue(MapUtils.isNewCityListEnabled())
    }
}
