/*
 * Stores only a city's numeric id in serializable form; toString prints it as RpcCity{cityId=N}.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city of the city list.
 */
public class RpcCity implements Serializable {

    private static final long serialVersionUID = 1L;

    public int cityId;

    @Override
    public String toString() {
        return "RpcCity{cityId=" + cityId + '}';
    }
}
