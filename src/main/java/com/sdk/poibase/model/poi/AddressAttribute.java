/*
 * For example, location 2 with length 3 covers three characters starting at offset 2 of the text.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A coloured range of a text: it starts at location and covers length characters.
 */
public class AddressAttribute implements Serializable {
    public String color;
    public int location;
    public int length;
}
