/*
 * Gson fills it, mapping bank_name and card_tail; toString prints errno, bank name and card tail
 * but leaves out errmsg.
 */
package com.didi.payment.sign.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The bank card bound to the wallet.
 */
public class BankCardInfo {
    public int errno;
    public String errmsg;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("card_tail")
    public String cardTail;

    @Override
    public String toString() {
        return "BankCardInfo{errno=" + errno + ", bankName=" + bankName + ", cardTail=" + cardTail + "}";
    }
}
