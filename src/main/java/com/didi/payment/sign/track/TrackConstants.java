/*
 * Holds the string event names and parameter keys used for analytics. The strings are sent
 * verbatim to OmegaSDK, so editing one changes which event or key is recorded. EventNames groups
 * the event ids, and ParamKeys groups the field names attached to those events.
 */
package com.didi.payment.sign.track;

public class TrackConstants {

    public static class EventNames {
        /**
         * 各签约渠道错误
         */
        public static final String PASSWORD_FREE_WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String PASSWORD_FREE_ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String PASSWORD_FREE_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String PASSWORD_FREE_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";

        public static final String PAY_BIND_ERROR_19 = "tong_p_x_19pay__bind_error";

        public static final String SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";
        public static final String SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";
        public static final String SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";

        public static final String TRAVELCARD_CK = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String TRAVELCARD_SW = "tone_p_x_wallet_payment_travelcard_sw";

        public static final String PAYMENT_INSURED_CK = "tone_p_x_wallet_payment_payment_insured_ck";

        public static final String PAYMENT_GUIDE_CK = "tone_p_x_wallet_payment_payment_guide_ck";


        public static final String TEHUIFANLI_CK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String TEHUIFANLI_SW = "tone_p_x_wallet_payment_tehuifanli_sw";

        /**
         * 自动支付弹窗
         */
        public static final String AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";

        public static final String AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";

        public static final String AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";
        public static final String AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";


    }

    /**
     * PASSENGER_ID and CITY_ID are filled in by SignTracker.trackEventWithParams. CITY_ID is the
     * same string, city_id, as the key that method reads from user info. CHANNEL_ID matches
     * SignRepository.CHANNEL_ID.
     */
    public static class ParamKeys {
        public static final String CHANNEL_ID = "channel_id";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";

        public static final String BT_TXT = "bt_txt";
        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
    }
}
