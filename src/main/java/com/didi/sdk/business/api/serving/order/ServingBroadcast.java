/*
 * Groups the string constants for order-serving broadcasts: action names in ActionKeys and extra
 * keys in ParamKeys, so that senders and receivers share the same literals.
 */
package com.didi.sdk.business.api.serving.order;

/**
 * 常量
 */
public interface ServingBroadcast {

    interface Keys {

        /**
         * Most values are lowercase and start with action_order, but ACTION_GET_PAYMENT holds its
         * own constant name, so match on the constant rather than on a prefix.
         */
        interface ActionKeys {
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
        }

        /**
         * The prefixes of these extra keys vary (order_, im_, params_, or none), so the constant
         * is the only dependable way to refer to a key.
         */
        interface ParamKeys {
            String BUSINESS_ID = "order_business_id";
            String PASSENGER_ID = "order_passenger_id";
            String PRODUCT_ID = "im_product_id";
            String TRAVEL_ID = "params_travel_id";
            String ORDER_ID = "params_oid";
            String ORDER_STATE = "o_state";
            String PAY_STATUS = "params_pay_status";
            String DATA = "params_data";
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }
}
