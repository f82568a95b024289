// Stand-in for the service library's loader: hands on to the SPI stand-in
// (com.didichuxing.foundation.spi.ServiceLoader, META-INF/services files).
package com.didichuxing.foundation.service;

import java.util.Iterator;

public final class ServiceLoader<S> implements Iterable<S> {
    private final com.didichuxing.foundation.spi.ServiceLoader<S> loader;

    private ServiceLoader(com.didichuxing.foundation.spi.ServiceLoader<S> loader) {
        this.loader = loader;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(com.didichuxing.foundation.spi.ServiceLoader.load(service));
    }

    /** The first registered provider, or null. */
    public S get() {
        return loader.get();
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
