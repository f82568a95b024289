// Stand-in for the unified sign-in SDK's entry (a sign-in service is not rebuilt): its store is the
// app's own session store.
package com.didi.unifylogin.api;

import com.didi.sdk.business.api.UserStore;

public final class LoginApi {

    private LoginApi() {
    }

    public static Store getStore() {
        return Store.INSTANCE;
    }

    public static final class Store {
        static final Store INSTANCE = new Store();

        public String getUid() {
            return UserStore.getInstance().getUid();
        }
    }
}
