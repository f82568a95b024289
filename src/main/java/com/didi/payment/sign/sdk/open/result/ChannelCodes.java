/*
 * Integer ids of the sign channels this SDK recognises, with a membership test over them.
 */
package com.didi.payment.sign.sdk.open.result;

public class ChannelCodes {
    public static final int NETBANK = 183;
    /**
     * 支付宝
     */
    public static final int ALIPAY = 134;
    /**
     * 微信支付
     */
    public static final int WECHAT = 133;
    /**
     * QQ支付
     */
    public static final int QQ = 194;

    public static final int TRAVEL_CARD = 408;

    /**
     * 判断是否支持
     * @param channelId 渠道号
     * @return 是否支持
     */
    public static boolean isSupported(int channelId) {
        // True only for the five constants above; for example 134 gives true, and 0 gives false.
        return channelId == WECHAT || channelId == ALIPAY ||
                channelId == NETBANK || channelId == TRAVEL_CARD
                || channelId == QQ;
    }
}
