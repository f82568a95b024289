/*
 * One shared instance holds both values. Each field is volatile, so a value set on one thread is
 * seen by readers on others, and both read as empty strings until set.
 */
package com.didi.map.sdk.assistant.business;

/**
 * The product the assistant serves and the text it last heard, carried into its analytics events.
 */
public class ProductInfo {
    private static final ProductInfo INSTANCE = new ProductInfo();

    private volatile String productType = "";
    private volatile String text = "";

    public static ProductInfo getInstance() {
        return INSTANCE;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
