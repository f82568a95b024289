package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the home/company entries of the address page are controlled.
 */
public class CommonAddressControlType implements Serializable {
}
