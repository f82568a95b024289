/*
 * Declares Poi, a serializable type with no fields of its own.
 */
package com.didi.sdk.business.api

import java.io.Serializable

/** Map side of an order; Poi is a point of interest an order refers to. */
interface MapServiceProvider {
    class Poi : Serializable
}
