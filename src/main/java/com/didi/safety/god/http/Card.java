/*
 * A plain bean: setters store their arguments as given and getters return them; cardName is null
 * and picAutoDect is 0 until they are set.
 */
package com.didi.safety.god.http;

/**
 * One side of a document to photograph: its name (type letter + side number, e.g. "J1") and
 * whether the picture is taken automatically (1) or by hand (0).
 */
public class Card {
    private String cardName;
    private int picAutoDect;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getPicAutoDect() {
        return picAutoDect;
    }

    public void setPicAutoDect(int picAutoDect) {
        this.picAutoDect = picAutoDect;
    }
}
