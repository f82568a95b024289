// Stand-in for the service-provider (SPI) library: java.util.ServiceLoader does the finding, from
// META-INF/services/<interface FQN> files (src/main/resources); an alias picks the providers whose
// @ServiceProvider names it.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ServiceLoader<S> implements Iterable<S> {
    private final List<S> providers;

    private ServiceLoader(List<S> providers) {
        this.providers = Collections.unmodifiableList(providers);
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return load(service, null);
    }

    /** Fresh instances of the registered providers of {@code service}; with an alias, only those named so. */
    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        List<S> found = new ArrayList<>();
        for (S provider : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            ServiceProvider tag = provider.getClass().getAnnotation(ServiceProvider.class);
            if (alias == null || (tag != null && alias.equals(tag.alias()))) found.add(provider);
        }
        return new ServiceLoader<>(found);
    }

    /** The first provider, or null when none is registered. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    public S first() {
        return get();
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
