// Stand-in for the service library's locator: the same lookup as its ServiceLoader.
package com.didichuxing.foundation.service;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
