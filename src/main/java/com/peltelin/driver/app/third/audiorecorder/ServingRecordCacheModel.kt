/*
 * Holds an order and a duration; each update method writes the new value in and reports whether
 * the tracked value changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(
    @Volatile var orderInfo: NOrderInfo,
    @Volatile var prolongedDuration: Long
) : Serializable {

    /**
     * With 60000 stored, passing 60000 returns false and 90000 returns true; the value is stored
     * either way.
     */
    fun updateDuration(duration: Long): Boolean {
        val isChange = prolongedDuration != duration
        prolongedDuration = duration
        return isChange
    }

    /**
     * The flag comparison runs before any copying, and the held order is mutated in place; the
     * flag is not copied when its mRecordInfo is null.
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        val isRecordFlagChange = orderInfo.recordFlag() != info.recordFlag()

        orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        orderInfo.mStatus = info.mStatus
        return isRecordFlagChange
    }
}
