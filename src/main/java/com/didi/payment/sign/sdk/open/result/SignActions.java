/*
 * Action type numbers; SignRepository sends one as action_type only when it is above zero, which
 * every value here is.
 */
package com.didi.payment.sign.sdk.open.result;

public class SignActions {

    public static class ActionType {
        public static final int DEFAULT = 1;
        public static final int BIND = 13;
        public static final int QUERY_STATUS = 24;
        /**
         * 取消签约
         */
        public static final int CANCEL = 36;
        public static final int CHECK = 28;
    }

}
