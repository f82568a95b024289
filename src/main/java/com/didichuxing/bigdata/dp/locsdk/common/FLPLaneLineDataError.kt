/*
 * An error with code 1 reporting abnormal lane-line data.
 */
package com.didichuxing.bigdata.dp.locsdk.common

class FLPLaneLineDataError : DLocationError(1, "车道线数据异常")
