/*
 * Static helpers that convert between the two place-picking parameter types, AddressParam and
 * PoiSelectParam. They also map addressType to a small code and stamp a country id and code onto
 * each RpcPoi base_info in the given lists. The two converters mirror each other field by field
 * and rename the coordinate and requester fields between snake_case and camelCase. The start point
 * travels as a PoiSelectPointPair on one side and as a plain base_info target address on the
 * other. Both converters return null for null input and hold no state.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamConverter {

    /**
     * 获取地点类型的编码
     *
     * @param param 地点选择参数
     * @return 返回地点类型的编码
     */
    public static int getAddressTypeCode(AddressParam param) {
        // Maps addressType 3 to 1 and 4 to 2; any other value, such as 0 or 5, gives -1. param
        // must not be null, since its field is read directly.
        return param.addressType == 3 ? 1 :
                param.addressType == 4 ? 2 : -1;
    }

    /**
     * 获取地点类型的编码
     *
     * @param param 地点选择参数
     * @return 返回地点类型的编码
     */
    public static int getPoiSelectTypeCode(PoiSelectParam param) {
        // Same mapping as getAddressTypeCode, read from a PoiSelectParam: 3 gives 1, 4 gives 2,
        // anything else -1.
        return param.addressType == 3 ? 1 :
                param.addressType == 4 ? 2 : -1;
    }

    /**
     * @param countryId   国家id
     * @param countryCode 国家编码
     * @param lists       地点集合
     */
    public static void applyCountry(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        // lists is null only when a caller passes null explicitly; a call with no lists gives an
        // empty array, and the loop does nothing.
        if (lists == null) {
            return;
        }
        for (ArrayList<RpcPoi> list : lists) {
            if (list != null) {
                // Null lists are skipped, as are entries whose base_info is null, but each entry
                // must be non-null because base_info is read without a check.
                for (RpcPoi pair : list) {
                    if (pair.base_info != null) {
                        // Overwrites in place, so applyCountry(5, code, a, b) gives every RpcPoi
                        // in both a and b countryId 5 and the same code.
                        pair.base_info.countryId = countryId;
                        pair.base_info.countryCode = countryCode;
                    }
                }
            }
        }
    }

    /**
     * @param countryId   国家id
     * @param countryCode 国家编码
     * @param lists       地点集合
     */
    public static void applyCountryToLists(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        // The body matches applyCountry line for line, so a change to one needs the same change in
        // the other to keep them equivalent.
        if (lists == null) {
            return;
        }
        for (ArrayList<RpcPoi> list : lists) {
            if (list != null) {
                for (RpcPoi pair : list) {
                    if (pair.base_info != null) {
                        pair.base_info.countryId = countryId;
                        pair.base_info.countryCode = countryCode;
                    }
                }
            }
        }
    }

    /**
     * 将选点对象转换为地点选择对象
     */
    public static AddressParam toAddressParam(PoiSelectParam param) {
        if (param == null) {
            return null;
        }
        // Builds a fresh AddressParam and assigns field by field; object-typed fields are shared
        // with the source, not copied.
        AddressParam addressParam = new AddressParam();

        addressParam.city_id = param.city_id;
        addressParam.departure_time = param.departure_time;
        addressParam.query = param.query;
        addressParam.order_type = param.order_type;
        addressParam.assist = param.assist;
        addressParam.mansearch = param.mansearch;
        addressParam.is_no_cache = param.is_no_cache;
        addressParam.is_test = param.is_test;
        addressParam.productid = param.productid;
        addressParam.accKey = param.accKey;
        addressParam.mapType = param.mapType;
        // The field names differ between the two types here: coordinateType and requesterType
        // become coordinate_type and requester_type.
        addressParam.coordinate_type = param.coordinateType;
        addressParam.requester_type = param.requesterType;
        addressParam.currentAddress = param.currentAddress;
        // targetAddress is set only when the source has a start pair; otherwise it keeps whatever
        // value new AddressParam() gives it.
        if (param.hasStartPoiAddressPair()) {
            addressParam.targetAddress = param.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = param.addressType;
        // 是否显示“选城市”入口，true显示，false不显示
        addressParam.showSelectCity = param.showSelectCity;
        // 是否可以选择城市，true可以，false不可以
        addressParam.canSelectCity = param.canSelectCity;

        addressParam.isCrossCity = param.isCrossCity;

        addressParam.showAllCity = param.showAllCity;

        addressParam.fontScale = param.fontScale;
        addressParam.hideHomeCompany = param.hideHomeCompany;
        addressParam.isGlobalRequest = param.isGlobalRequest;
        addressParam.searchHint = param.searchHint;

        addressParam.passengerType = param.passengerType;

        addressParam.managerCallback = param.managerCallback;

        addressParam.getUserInfoCallback = param.getUserInfoCallback;

        // Cities pass through the getter and the setter rather than a direct field assignment.
        addressParam.setCities(param.getCities());
        addressParam.isDisplayTrafficReport = param.isDisplayTrafficReport;
        return addressParam;
    }

    /**
     * 将地点选择对象转换为选点对象
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam param) {
        if (param == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = param.city_id;
        poiSelectParam.departure_time = param.departure_time;
        poiSelectParam.query = param.query;
        poiSelectParam.order_type = param.order_type;
        poiSelectParam.assist = param.assist;
        poiSelectParam.mansearch = param.mansearch;
        poiSelectParam.is_no_cache = param.is_no_cache;
        poiSelectParam.is_test = param.is_test;
        poiSelectParam.productid = param.productid;
        poiSelectParam.accKey = param.accKey;
        poiSelectParam.mapType = param.mapType;
        poiSelectParam.coordinateType = param.coordinate_type;
        poiSelectParam.requesterType = param.requester_type;
        poiSelectParam.currentAddress = param.currentAddress;
        // Unlike toAddressParam, this converter builds the start pair on every call and wraps
        // targetAddress in a new RpcPoi even when targetAddress is null.
        RpcPoi rpcPoi = new RpcPoi(param.targetAddress);
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.addressType = param.addressType;
        // 是否显示“选城市”入口，true显示，false不显示
        poiSelectParam.showSelectCity = param.showSelectCity;
        // 是否可以选择城市，true可以，false不可以
        poiSelectParam.canSelectCity = param.canSelectCity;

        poiSelectParam.isCrossCity = param.isCrossCity;

        poiSelectParam.showAllCity = param.showAllCity;

        poiSelectParam.fontScale = param.fontScale;
        poiSelectParam.hideHomeCompany = param.hideHomeCompany;
        poiSelectParam.isGlobalRequest = param.isGlobalRequest;
        poiSelectParam.searchHint = param.searchHint;
        poiSelectParam.passengerType = param.passengerType;

        poiSelectParam.managerCallback = param.managerCallback;

        poiSelectParam.getUserInfoCallback = param.getUserInfoCallback;

        // A field added to one converter needs the matching line in the other, or a round trip
        // through both drops it.
        poiSelectParam.setCities(param.getCities());
        poiSelectParam.isDisplayTrafficReport = param.isDisplayTrafficReport;

        return poiSelectParam;
    }


}
