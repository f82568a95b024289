/*
 * Holds the string names used for analytics: EventKeys lists the event identifiers passed to the
 * tracker, and ParamKeys lists the attribute names put in event property maps.
 */
package com.kf.universal.base.tracking;

public class TrackingKeys {
    /**
     * The existing notes mark a suffix of _ck as a click event and _sw as an exposure (shown)
     * event. These strings are sent unchanged, so editing a value changes the event name the
     * reporting side receives.
     */
    public static class EventKeys {
        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck"; // 气泡-支付方式-点击确定
        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck"; // 气泡-支付方式-支付方式列表项点击
        /**
         * The XZYF_CASHIER group uses the fin_pay_ prefix rather than the kf_ prefix used by most
         * other entries.
         */
        public static final String XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel"; // 默认支付渠道
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck"; // 商品icon点击
        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw"; // 异常提示 曝光
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck"; // 常见问题 点击
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw"; // 常见问题 曝光
        public static final String PAY_IT_CK = "kf_pay_payIt_ck"; // 点击立即支付按钮
        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck"; // 账单详情
        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck"; // 账单详情退款
        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck"; // 异常提示 点击
        public static final String PAY_BILL_SW = "kf_pay_bill_sw";
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw"; // 支付成功后页面曝光
        public static final String ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";
        public static final String XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw"; // 商品tag曝光
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck"; // 选择支付方式
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        /**
         * The bubble events cover two popups: the pay-way chooser and the pre-authorization popup,
         * each with exposure, item and confirm events.
         */
        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw"; // 气泡-支付方式-气泡曝光
        public static final String BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck"; // 气泡-预授权-列表项点击
        public static final String BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw"; // 气泡-预授权-气泡曝光
        public static final String BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck"; // 气泡-预授权-勾选框点击
        public static final String BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck"; // 气泡-预授权-点击确定
        /**
         * This is the only bubble prePay key here that has no click counterpart.
         */
        public static final String BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";
    }

    /**
     * These keys label the entries of the map handed to EventTracker.trackEvent alongside an event
     * name.
     */
    public static class ParamKeys {
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        /**
         * EventTracker.trackEvent fills BUSINESS_ID, ORDER_ID, ORDER_STATUS, CARLEVEL and SOURCE
         * automatically whenever pay parameters are set. When they are set, any value a caller
         * puts under these five keys is overwritten.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String CARLEVEL = "carlevel";
        /**
         * For prepaid orders, EventTracker stores the value 1 under this key.
         */
        public static final String SOURCE = "source";
        /**
         * The remaining keys are never filled by EventTracker, so the caller must put each of them
         * into the map before tracking.
         */
        public static final String SCENE = "scene";
        public static final String PAY_TYPE = "pay_type";
        public static final String CONTRACT_NAME = "contract_name";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String BILL_STATUS = "bill_status";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String DETAIL_ID = "detail_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String STATUS = "status";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String SKU_ID = "sku_id";
        public static final String PAY_MODEL = "pay_model";
        public static final String IS_FULL_SCREEN = "is_full_screen";
    }
}
