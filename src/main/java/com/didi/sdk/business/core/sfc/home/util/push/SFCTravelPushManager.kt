/*
 * Fans pushes about order cancellation, order payment and travel cancellation out to in-app
 * listeners. Registering a listener hands three push listeners to the PushMessageCenter receiver.
 * Unregistering the last one takes them off again. Each push callback calls the matching method on
 * every listener in a copy of the current set.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {

    /**
     * Every method has an empty default, so implementers override only the pushes they need.
     */
    interface OnTravelPushListener {
        //订单取消
        fun onReceiveOrderCancel(model: OrderCancelModel) {}

        //订单支付
        fun onReceiveOrderPaid(model: OrderPaidModel) {}

        //行程取消
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
    }

    /**
     * Backed by a ConcurrentHashMap, so adds and removes from other threads are allowed while
     * callbacks run; a listener is kept once.
     */
    private val travelPushListeners: MutableSet<OnTravelPushListener> =
        Collections.newSetFromMap<OnTravelPushListener>(ConcurrentHashMap<OnTravelPushListener, Boolean>())


    private val orderCancelledDiPushListener = OrderCancelledDiPushListener {
        // Loops over a snapshot, so a listener that unregisters itself inside the callback does
        // not change this loop.
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderCancel(it)
        }
    }

    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveOrderPaid(it)
        }
    }


    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(it)
        }
    }

    /**
     * Delivers a travel cancellation to listeners without a push arriving.
     */
    fun notifyTravelCancel(model: TravelCancelModel){
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        // The set is non-empty right after the add, so the three push listeners are passed to the
        // receiver on every call.
        if (travelPushListeners.isNotEmpty()){
            PushMessageCenter.getReceiver().register(orderCancelledDiPushListener)
            PushMessageCenter.getReceiver().register(orderPayMsgDiPushListener)
            PushMessageCenter.getReceiver().register(travelCancelMsgDiPushListener)
        }
    }


    fun unregisterListener(listener: OnTravelPushListener){
        travelPushListeners.remove(listener)
        // The push listeners come off only when the last listener leaves: with two registered, the
        // first removal keeps them.
        if (travelPushListeners.isEmpty()){
            PushMessageCenter.getReceiver().unregister(orderCancelledDiPushListener)
            PushMessageCenter.getReceiver().unregister(orderPayMsgDiPushListener)
            PushMessageCenter.getReceiver().unregister(travelCancelMsgDiPushListener)

        }
    }
}
