/*
 * Holds one label's text and its four colour strings in public serializable fields, all null until
 * set.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A label text with its colours (#RRGGBB or #AARRGGBB).
 */
public class ContentAndColor implements Serializable {
    public String content;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
}
