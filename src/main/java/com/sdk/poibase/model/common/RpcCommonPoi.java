/*
 * Holds one saved address's display name in serializable form, null until set.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * A saved common address (home or company).
 */
public class RpcCommonPoi implements Serializable {
    public String displayName;
}
