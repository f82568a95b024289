/*
 * Holds the string keys under which a travel id, an oid, a token and travel-before-detail data are
 * passed.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {

    companion object {
        const val PARAMS_TRAVEL_ID = "params_travel_id"

        const val PARAMS_OID = "params_oid"

        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"

        const val PARAMS_TOKEN = "params_token"

    }

}
