/*
 * Result codes where SUCCESS is 1, NONE is 0, and every other code is negative, from -1 to -9.
 */
package com.didi.payment.sign.sdk.open.result;

public class ErrorCode {
    /**
     * Zero means NONE, not success, so a success check must compare against SUCCESS rather than
     * against zero.
     */
    public static final int NONE = 0;
    /**
     * 失败
     */
    public static final int FAILURE = -1;

    /**
     * 取消
     */
    public static final int CANCELED = -2;

    /**
     * 超时
     */
    public static final int TIMEOUT = -3;

    /**
     * 未安装对应的支付模块
     */
    public static final int NOT_INSTALLED = -4;

    /**
     * 错误的参数
     */
    public static final int INVALID_PARAM = -5;

    /**
     * 支付结果处理中
     */
    public static final int PROCESSING = -6;

    /**
     * 无网络
     */
    public static final int NO_NETWORK = -7;

    public static final int ABORTED = -8;

    /**
     * 其它失败的错误码
     */
    public static final int UNKNOWN = -9;

    /**
     * 成功
     */
    public static final int SUCCESS = 1;
}
