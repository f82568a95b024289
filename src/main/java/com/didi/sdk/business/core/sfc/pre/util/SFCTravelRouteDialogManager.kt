/*
 * Fetches the route for a travel id and shows it in a schedule dialog on the top activity, one
 * dialog at a time. processTravelRouteShowDialog shows a loading indicator and queries the route.
 * It hides the loading in both callbacks, then hands the data to showTravelRouteDialog when errno
 * is 0 and data is present, and toasts the error message otherwise. The open dialog is kept in
 * mDialogFragment, which blocks a second dialog and is cleared by the dismiss listener or by
 * closeRouteDialog.
 */
package com.didi.sdk.business.core.sfc.pre.util

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.TopActivityManager
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.business.core.sfc.pre.dialog.SFCTravelRouteScheduleDialogFragment
import com.didi.sdk.business.core.sfc.pre.request.SFCQueryRouteRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils
import kotlin.jvm.JvmStatic

object SFCTravelRouteDialogManager {

    const val TAG = "TravelRouteDialogManager -> "

    /**
     * Shared reference to the dialog currently open, null when none is. It is set only after
     * show(), so the showing check in showTravelRouteDialog can block a second dialog.
     */
    private var mDialogFragment: SFCTravelRouteScheduleDialogFragment? = null

    @JvmStatic
    fun processTravelRouteShowDialog(travelId: String?) {
        // A null or empty id returns before the loading indicator is shown, so there is nothing to
        // hide.
        if (StringUtils.isEmpty(travelId)) {
            return
        }
        LoadingHelper.getInstance().showLoading()
        SFCQueryRouteRequest().queryRoute(travelId, object : NetRequestCallback<Any?> {

            override fun onReceiveResponse(path: String?, data: Any?) {
                LoadingHelper.getInstance().hideLoading()
                // A null data gives a null response, which falls through to the error toast.
                val response = data as SFCQueryRouteResponse?
                if (response?.data != null && response.errno == 0) {
                    // travelId is non-empty here because of the early return, so toString() yields
                    // the id itself rather than "null".
                    showTravelRouteDialog(travelId.toString(), response.data)
                } else {
                    ErrorToaster.getInstance().showError(response?.errmsg)
                }
            }

            override fun onReceiveError(path: String?, error: BaseNetResponse?) {
                LoadingHelper.getInstance().hideLoading()
                ErrorToaster.getInstance().showError(error?.errmsg)
            }
        })
    }

    private fun showTravelRouteDialog(travelId: String, routeModel: SFCRouteDialogModel) {
        // A request that arrives while a dialog is showing is reported and dropped.
        if (mDialogFragment?.isShowing == true) {
            ErrorReporter.getInstance().report(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }
        val topActivity = TopActivityManager.getInstance().topActivity
        if (ActivityUtils.isIllegal(topActivity)) {
            ErrorReporter.getInstance().report(TAG, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }
        // An activity that is not a FragmentActivity makes the safe cast yield null, so the dialog
        // is skipped.
        val fragmentManager = (topActivity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager == null) {
            ErrorReporter.getInstance().report(TAG, "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null")
            return
        }
        val fragment = SFCTravelRouteScheduleDialogFragment.newInstance(travelId, routeModel)
        // Clearing the reference on dismiss keeps a closed dialog from blocking later requests.
        fragment.setOnDismissListener(object : SFCTravelRouteScheduleDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // Drop the reference once the dialog is gone
                mDialogFragment = null
            }
        })
        fragment.show(fragmentManager)
        mDialogFragment = fragment
    }

    @JvmStatic
    fun closeRouteDialog() {
        // The reference is dismissed and cleared only while the dialog is showing; otherwise it is
        // left unchanged.
        if (mDialogFragment?.isShowing == true) {
            mDialogFragment?.dismiss()
            mDialogFragment = null
        }
    }

}
