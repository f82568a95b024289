package com.didi.payment.sign.sdk.open.param;

/**
 * What a host passes to a channel's sign(); the channels here need nothing from it.
 */
public class SignParam {
}
