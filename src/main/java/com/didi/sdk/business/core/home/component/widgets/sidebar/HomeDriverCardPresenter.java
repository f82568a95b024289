/*
 * Loads the driver card data over the network and pushes it into the sidebar view, falling back to
 * cached driver data whenever the response is missing, failed or invalid. loadDriverInfo shows a
 * blocking loading indicator, and each callback hides it before applying results. On success,
 * banner items are also click-logged and impression-reported before being shown. submitRemark
 * follows the same show-then-hide indicator pattern. The pending driver request handle is kept so
 * that onDestroy can cancel it.
 */
package com.didi.sdk.business.core.home.component.widgets.sidebar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.business.api.ErrorToaster;
import com.didi.sdk.business.api.LocationInfo;
import com.didi.sdk.business.api.LoadingHelper;
import com.didi.sdk.business.api.EventIdProvider;
import com.didi.sdk.business.core.home.api.HomeApi;
import com.didi.sdk.business.core.home.model.HomeDInfoResponse;
import com.didi.sdk.business.core.home.util.ClickLogger;
import com.didi.sdk.business.core.home.util.ClickTrackReporter;
import com.didi.sdk.business.view.base.PresenterGroup;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HomeDriverCardPresenter extends PresenterGroup<HomeDriverView> {

    /**
     * Request handle from getDriverData, later handed to NetClient.cancel; each loadDriverInfo
     * call overwrites it, so only the latest request can be cancelled.
     */
    private Object driverRequest;

    HomeDriverCardPresenter(Context context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }

    public void loadDriverInfo() {
        LoadingHelper.getInstance().show((Activity) k_, false);
        driverRequest = HomeApi.INSTANCE.getDriverData(new NetRequestCallback<HomeDInfoResponse>() {

            @Override
            public void onReceiveResponse(String method, HomeDInfoResponse response) {
                handleDriverInfo(method, (HomeDInfoResponse) response);
            }

            @Override
            public void onReceiveError(String method, BaseNetResponse error) {
                LoadingHelper.getInstance().hide((Activity) k_);
                // Passing null makes applyDriverInfo fall back to the cache, so a failed load
                // still shows the last saved driver data.
                applyDriverInfo(null);
                if (error != null) {
                    ErrorToaster.getInstance().show(error.errmsg);
                }
            }

            public void handleDriverInfo(String method, HomeDInfoResponse response) {
                LoadingHelper.getInstance().hide((Activity) k_);
                // A nonzero errno is handled exactly like a missing response: the cached data is
                // shown.
                if (response == null || response.errno != 0) {
                    applyDriverInfo(null);
                } else {
                    // applyDriverInfo may still swap in cached data if response.data fails
                    // isValid, but banners are only ever taken from the fresh response.
                    applyDriverInfo(response.data);
                    if (response.data != null && response.data.bannerInfo != null) {
                        applyBanners(response.data.bannerInfo.items);
                    }
                }
            }

        });
    }

    private void applyDriverInfo(HomeDInfoResponse.HomeDriverData driverData) {
        // 数据无效时回退到缓存的司机信息
        if (driverData != null && driverData.isValid()) {
            // Caching runs before the view check below, so valid data is saved even when nothing
            // is displayed.
            DriverInfoCache.getInstance().save(driverData);
        } else {
            driverData = DriverInfoCache.getInstance().getCachedData();
        }
        // Updates are dropped unless the target is present, added and not detached, which guards
        // callbacks that arrive after the screen has gone away.
        if (m_ == null || !m_.isAdded() || m_.isDetached()) {
            return;
        }
        if (driverData == null) {
            return;
        }

        m_.setDriverInfo(driverData.mDriverInfo.mName, driverData.mDriverInfo.mModifyDriverInfoUrl, driverData.mDriverInfo.mDriverPhone);
        m_.setMedals(driverData.mDriverInfo.mDriverMedals, driverData.mDriverInfo.mDriverMedalsUrl);
        m_.setTools(driverData.mTools);
    }

    private void applyBanners(List<HomeDInfoResponse.HomeBannerItem> banners) {
        if (m_ == null || !m_.isAdded() || m_.isDetached()) {
            return;
        }
        if (banners == null) {
            return;
        }

        // Each banner item gets one click log with the current city and event id, plus its
        // impression tracks reported, before the whole list is shown; an empty list logs nothing.
        for (HomeDInfoResponse.HomeBannerItem item : banners) {
            ClickLogger.log(item.logData, "", LocationInfo.getInstance().getCityId(), EventIdProvider.getInstance().getEventId());
            ClickTrackReporter.report(item.impTracks);

        }
        m_.showBanners(banners);
    }

    public void submitRemark(HomeDInfoResponse.HomeRemarkInfo remark) {
        LoadingHelper.getInstance().show((Activity) k_, false);
        Map<String, Object> params = new HashMap<>();
        // Only a non-empty extraInfo is sent, so the request carries either one key or two.
        params.put("remark", remark.utilClickLittleRedDot);
        if (remark.extraInfo != null && !remark.extraInfo.isEmpty()) {
            params.put("extra_info", remark.extraInfo);
        }
        HomeApi.INSTANCE.sendRemark(params, new NetRequestCallback<BaseNetResponse>() {

            @Override
            public void onReceiveResponse(String method, BaseNetResponse response) {
                handleRemarkResult(method, (BaseNetResponse) response);
            }

            @Override
            public void onReceiveError(String method, BaseNetResponse error) {
                // Remark errors only hide the indicator; unlike the driver load, no error toast is
                // shown.
                LoadingHelper.getInstance().hide((Activity) k_);
            }

            public void handleRemarkResult(String method, BaseNetResponse response) {
                LoadingHelper.getInstance().hide((Activity) k_);
            }

        });
    }

    public void cancelDriverRequest() {
        NetClient.getInstance().cancel(driverRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight driver request so its callbacks do not run against a destroyed
        // presenter.
        cancelDriverRequest();
    }

}
