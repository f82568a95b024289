// Stand-in for the map suggestion SDK's driver-details record (SDK not served): the fields the app
// fills in for it.
package com.didi.map.sug.business.data

class SugDriverInfo {
    var token: String? = null
    var driverId: String? = null
    var driverPhoneNum: String? = null
    var ticket: String? = null
    var cityName: String? = null
    var bizType: String? = null
    var roadDestDist: Int = 0
    var accKey: String? = null
    var productId: Int = 0
    var accessKeyId: String? = null
    var companyId: String? = null
    var appMarketChannel: String? = null
    var caseId: String? = null
    var textCursorColor: Int = 0
}
