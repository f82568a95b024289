package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A recommended pickup fence.
 */
public class FenceInfo implements Serializable {
}
