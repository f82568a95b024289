/*
 * Reports whether a phone call is ringing or in progress by querying TelephonyManager through the
 * application context.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordEnv
import com.peltelin.driver.util.SystemServiceHelper

internal class CallStateReceiver {
  companion object {
    // 当前的通话状态
    private var sCurrCallState = TelephonyManager.CALL_STATE_IDLE

    fun isCalling(context: Context?): Boolean {
      // 判断当前是否在通话状态
      val tm = context?.applicationContext?.let {
        SystemServiceHelper.getSystemService(it, Context.TELEPHONY_SERVICE)
      } as? TelephonyManager
      // This cached state decides the result if no TelephonyManager is available or the query
      // throws.
      var callState = sCurrCallState
      try {
        if (tm != null) {
          callState = tm.callState
          AudioRecordEnv.logger.log("CallStateReceiver -> 通话状态：$callState")
        }
      } catch (e: Exception) {}
      // OFFHOOK (active call) or RINGING returns true, and IDLE returns false.
      return callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING
    }
  }
}
