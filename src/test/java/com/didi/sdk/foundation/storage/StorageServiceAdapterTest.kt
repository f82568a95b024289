/*
 * Loads the StorageService through ServiceLoader and checks how its stores are kept apart. Stores
 * are told apart by name, by safety flag and by the configured prefix. newStorage and
 * createBuilder with the same arguments reach the same store.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.api.StorageService
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageServiceAdapterTest {
    @Test
    fun loadedServiceBuildsStoresKeptApartBySafetyAndConfigPrefix() {
        val service = ServiceLoader.load(StorageService::class.java).get()
        // A value written through newStorage is read back through createBuilder with the same name
        // and flag.
        service.newStorage("drafts", true).build().putBoolean("k", true)
        assertTrue(service.createBuilder("drafts", true).build().getBoolean("k", false))
        // The same name without the flag is a separate store, so the key is missing there.
        assertFalse(service.newStorage("drafts").build().getBoolean("k", false))

        // A prefix makes "drafts" a different store. The loaded service is shared, so the config
        // is reset in the finally block.
        service.setConfig(StorageConfig("driver42_"))
        try {
            assertFalse(service.newStorage("drafts", true).build().getBoolean("k", false))
        } finally {
            service.setConfig(null)
        }
    }
}
