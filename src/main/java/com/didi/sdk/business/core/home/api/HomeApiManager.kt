/*
 * A singleton with LiveData of the user info and a pass-through to HomeContainerManager's listener
 * registry.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.home.api.listener.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeUserInfo
import com.didi.sdk.business.core.home.util.HomeContainerManager

/** What the home page shares with its business tabs: the user info and the title-bar height bus. */
class HomeApiManager private constructor() {

    private val userInfo = MutableLiveData<HomeUserInfo?>()

    fun getUserInfoLiveData(): LiveData<HomeUserInfo?> = userInfo

    fun updateUserInfo(info: HomeUserInfo?) {
        // postValue may be called from any thread. Observers get the value later on the main
        // thread, and several posts before then deliver only the last one.
        userInfo.postValue(info)
    }

    fun addListener(listener: IHomeContainerListener) {
        HomeContainerManager.registerHomeContainerListener(listener)
    }

    fun removeListener(listener: IHomeContainerListener) {
        HomeContainerManager.unregisterHomeContainerListener(listener)
    }

    companion object {
        @JvmStatic
        val instance = HomeApiManager()
    }
}
