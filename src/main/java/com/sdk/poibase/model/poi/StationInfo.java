package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The station a pickup is bound to.
 */
public class StationInfo implements Serializable {
}
