package com.unionpay.tsmservice.mi.request;

/**
 * Base of the typed parameters a TSM request may carry beside its JSON; each request kind adds its
 * own fields.
 */
public class RequestParams {
}
