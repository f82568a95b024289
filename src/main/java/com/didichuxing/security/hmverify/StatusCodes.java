/*
 * Holds integer status constants, each named after its own value: 2 and 10001 through 10007,
 * declared out of numeric order.
 */
package com.didichuxing.security.hmverify;

public class StatusCodes {
    public static final int CODE_10002 = 10002;
    public static final int CODE_10001 = 10001;
    public static final int CODE_2 = 2;
    public static final int CODE_10004 = 10004;
    public static final int CODE_10007 = 10007;
    public static final int CODE_10005 = 10005;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10006 = 10006;
}
