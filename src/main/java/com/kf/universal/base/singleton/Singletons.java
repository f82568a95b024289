/*
 * Keeps one lazily created instance per class in a shared concurrent map, built through the
 * no-argument constructor even when private. removeInstance and clearAll drop cached entries, so
 * the next getInstance builds a fresh object.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class Singletons {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        @SuppressWarnings("unchecked")
        T instance = (T) instances.get(clazz);
        if (instance != null) {
            return instance;
        }
        // A second lookup under a lock on the class object stops two threads from both
        // constructing.
        synchronized (clazz) {
            instance = (T) instances.get(clazz);
            if (instance != null) {
                return instance;
            }
            // If construction throws, null is returned and nothing is cached, so a later call
            // retries.
            try {
                Constructor<T> clazzCon = clazz.getDeclaredConstructor();
                clazzCon.setAccessible(true);
                instance = clazzCon.newInstance();
                instances.put(clazz, instance);
            } catch (Exception e) {
                // ignore
            }
            return instance;
        }
    }

    public static void removeInstance(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clearAll() {
        instances.clear();
    }
}
