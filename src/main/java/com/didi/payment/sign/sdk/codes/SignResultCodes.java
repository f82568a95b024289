/*
 * Integer result codes in the nested Code class; SUCCESS here is 0, while ErrorCode.SUCCESS is 1.
 */
package com.didi.payment.sign.sdk.codes;

public class SignResultCodes {

    public static class Code {
        public static final int SUCCESS = 0;
        public static final int CANCELLED = 101;
        public static final int NEED_LOGIN = 10006;
        public static final int NEED_BIND = 10608;
    }

}
