/*
 * A Robolectric test that builds a Map from the application context for MapVendor.EMPTY_MAP and
 * expects its cameraPosition to be null.
 */
package com.didi.common.map

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyMapTest {

    @Test
    fun emptyVendorMapIsFoundThroughTheServiceLoaderAndHasNoCamera() {
        val map = Map(RuntimeEnvironment.getApplication(), MapVendor.EMPTY_MAP)
        assertNull(map.cameraPosition)
    }
}
