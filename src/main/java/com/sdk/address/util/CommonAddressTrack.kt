/*
 * Sends analytics events for the address pages through trackEvent. Each call builds a fresh
 * parameter map keyed by the event's field names.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK
import java.util.HashMap

class CommonAddressTrack {
    companion object{
        /**
         * These strings are values for the business_line parameter of kf_address_setting_item_ck;
         * nothing here forces callers to pass them.
         */
        val BUSINESS_LINE_KF = "kf"
        val BUSINESS_LINE_WYC = "wyc"
        // commute_msg	上下班消息， save_address	保存地址
        val FUNCTION_NAME_COMMUTE_MSG = "commute_msg"
        val FUNCTION_NAME_SAVE_ADDRESS = "save_address"
        /**
         * Both flags are passed through as strings unchanged, so the caller decides their values.
         */
        fun kf_address_pg_sw(is_home: String, is_company: String) {
            val map = HashMap<String, Any>()
            map["is_home"] = is_home
            map["is_company"] = is_company
            OmegaSDK.trackEvent("kf_address_pg_sw", map)
        }
        /**
         * An empty map is sent as the parameter set rather than no map at all.
         */
        fun kf_address_home_ck() {
            OmegaSDK.trackEvent("kf_address_home_ck",HashMap<String, Any>())
        }

        fun kf_address_company_ck() {
            OmegaSDK.trackEvent("kf_address_company_ck",HashMap<String, Any>())
        }

        /**
         * Any string is accepted for businessLine and functionName, and result is sent as an Int.
         */
        fun kf_address_setting_item_ck(businessLine:String,functionName:String,result:Int){
            val map = HashMap<String, Any>()
            map["business_line"] = businessLine
            map["function_name"] = functionName
            map["result"] = result
            OmegaSDK.trackEvent("kf_address_setting_item_ck", map)
        }
    }
}
