/*
 * Callback that receives a NavArrivalData object when arrival is reported.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavArrivalData;

public interface ArrivalListener {
    void onArrival(NavArrivalData arrivalData);
}
