/*
 * Declares, without implementing, what a route-switch view must offer on top of
 * BaseRouteSwitchView: two route ids, per-route details, a choice that answers through Callback,
 * click listeners, highlighting, a switch-state update and dismissal. The string and timeout
 * constants are values shared by implementers and callers.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.view.View;

import com.didi.nav.sdk.common.widget.full.BaseRouteSwitchView;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public interface RouteSwitchView extends BaseRouteSwitchView {

    String ACTION_CONFIRM = "confirm";
    String ACTION_CANCEL = "cancel";

    String MODE_AUTO = "auto";
    String MODE_OTHER = "other";

    String VOICE_CONFIRM = "voice_confirm";
    String VOICE_CANCEL = "voice_cancel";

    /**
     * Held in milliseconds: 13000 is 13 seconds.
     */
    long TIMEOUT_MS = 13000;

    long getOldRouteId();

    long getNewRouteId();

    void showRouteInfo(long routeId, String routeLabel, int viaType,
                       int tags, int totalTime, DynamicRouteListener.TextParam totalDistance,
                       boolean isHot, boolean isTmc, int position);

    void showRouteChoice(int mode, Callback callback,
                         boolean isIpcMode, boolean isAutoSwitch, long timeout);

    void setSureClickListener(View.OnClickListener viewClickCallback);

    void setCancelClickListener(View.OnClickListener viewClickCallback);

    void setClickOldRouteClickListener(View.OnClickListener onClickListener);

    void setClickNewRouteClickListener(View.OnClickListener onClickListener);

    boolean isAutoSwitch();

    void setHighLightByRouteId(String id);

    void dismiss();

    void updateSwitchState(boolean openSwitch, int tipType);

    /**
     * Passed to showRouteChoice; its single boolean carries whether the choice was confirmed.
     */
    interface Callback {
        void onResult(boolean isConfirm);
    }
}
