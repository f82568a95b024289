/*
 * Exposes the storage module through the StorageService interface, registered as its provider by
 * the ServiceProvider annotation. Configuration passes straight through to StorageManager's static
 * setter and getter, and each builder request goes to a newly created StorageManager.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.impl.StorageManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(service = StorageService.class)
public class StorageServiceAdapter implements StorageService {
    @Override
    public void setConfig(StorageConfig config) {
        StorageManager.setConfig(config);
    }

    @Override
    public StorageConfig getConfig() {
        return StorageManager.getConfig();
    }

    @Override
    public BaseStorageBuilder createBuilder(String name) {
        // Both createBuilder overloads only delegate to newStorage, so either entry point yields
        // the same builder.
        return newStorage(name);
    }

    @Override
    public BaseStorageBuilder createBuilder(String name, boolean isSafeStorage) {
        return newStorage(name, isSafeStorage);
    }

    @Override
    public StorageBuilder newStorage(String name) {
        return new StorageManager().createBuilder(name);
    }

    @Override
    public StorageBuilder newStorage(String name, boolean isSafeStorage) {
        return new StorageManager().createBuilder(name, isSafeStorage);
    }
}
