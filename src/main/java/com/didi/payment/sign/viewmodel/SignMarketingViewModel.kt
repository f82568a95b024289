/*
 * Fetches sign-related marketing content through one RPC endpoint and parses the JSON reply with
 * Gson into typed responses. Both requests stamp an event and location into the caller's map and
 * treat errNo 0 as the only usable reply. The marketing request reports null on every failure
 * path. The success-dialog request calls back only with a usable reply and stays silent otherwise.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.utils.LogUtil
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson

import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first use from the application context, so no service exists until a request is
     * made.
     */
    private val mService: SignMarketingService by lazy {
        RpcServiceFactory(getApplication<Application>()).newRpcService(
            SignMarketingService::class.java,
            "https://service.example"
        )
    }

    /**
     * One Gson instance is reused for both response types.
     */
    private val mGson: Gson by lazy {
        Gson()
    }

    fun requestSignMarketingInfo(
        requestParams: HashMap<String, Any?>?,
        location: String,
        callback: (SignMarketingResponse?) -> Unit
    ){
        // A null map skips the request, and the callback is never invoked.
        requestParams?.let {
            // Mutates the caller's map in place, replacing any event or location already there.
            it["event"] = "show_content"
            it["location"] = location
            mService.getSignMarketingData(requestParams, object : RpcService.Callback<String> {
                override fun onSuccess(value: String) {
                    try {
                        val marketResponse = mGson.fromJson(value, SignMarketingResponse::class.java)
                        // A reply with errNo 3 parses but yields null here, as does a literal JSON
                        // null, which Gson returns as null.
                        if(marketResponse != null && marketResponse.errNo ==0){
                            callback.invoke(marketResponse)
                        }else{
                            callback.invoke(null)
                        }
                    }catch (e:Exception){
                        // Malformed JSON or a field type mismatch also reports null to the caller.
                        e.printStackTrace()
                        callback.invoke(null)
                    }
                }

                override fun onFailure(e: IOException) {
                    // Network failures are reported as null, the same as a bad reply.
                    callback.invoke(null)
                }
            })
        }
    }

    fun requestSignSuccessDialog(
        requestParams: HashMap<String, Any?>?,
        callback: (SignSucDialogResponse) -> Unit
    ){
        // A null map skips the request, and nothing is reported back.
        requestParams?.let {
            it["event"] = "sign_result"
            // The location is fixed here, unlike the marketing request, where the caller supplies
            // it.
            it["location"] = "payment"
            mService.getSignMarketingData(it, object : RpcService.Callback<String> {
                override fun onSuccess(value: String) {
                    LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                    try {
                        val marketResponse = mGson.fromJson(value, SignSucDialogResponse::class.java)
                        // Non-zero errNo, a null parse or a parse exception all end without
                        // invoking the callback.
                        if(marketResponse != null && marketResponse.errNo ==0){
                            callback.invoke(marketResponse)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: IOException) {
                }
            })
        }
    }

}
