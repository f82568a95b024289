/*
 * Holds a bank card lookup for UI observers: callers put a token into the token LiveData, then
 * call queryBankCard. That sends the token and a fixed appid through the RPC service and posts the
 * returned BankCardInfo to bankCardInfo. The token must be set before the query is called, or no
 * request is sent.
 */
package com.didi.payment.sign.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.sign.server.BankCardApi;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.util.HashMap;

public class BankCardViewModel extends AndroidViewModel {

    private String tag = "PaymentSettingViewModel";
    public MutableLiveData<BankCardInfo> bankCardInfo = new MutableLiveData<>();
    public MutableLiveData<String> token = new MutableLiveData<>();

    private BankCardApi cardApi;

    public BankCardViewModel(Application application) {
        super(application);
        // The RPC service is created once per ViewModel and reused by every query.
        cardApi = new RpcServiceFactory(getApplication()).newRpcService(BankCardApi.class, "https://api.example");
    }

    public void queryBankCard() {
        String tokenStr = token.getValue();
        // A null or empty token returns silently, so bankCardInfo keeps its old value and nothing
        // is logged.
        if (tokenStr == null || tokenStr.length() == 0) {
            return;
        }
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("token", tokenStr);
        requestParam.put("appid", "130000");
        cardApi.getBankCardInfo(requestParam, new RpcService.Callback<BankCardInfo>() {
            @Override
            public void onSuccess(BankCardInfo result) {
                Log.d(tag, "onSuccess result:" + result.toString());
                // postValue can be called from any thread and hands the value to observers on the
                // main thread.
                bankCardInfo.postValue(result);
            }
            @Override
            public void onFailure(IOException exception) {
                // On failure the error is only logged, and bankCardInfo keeps whatever it held
                // before.
                Log.e(tag, "onFailure result:" + exception.getMessage());
            }
        });

    }
}
