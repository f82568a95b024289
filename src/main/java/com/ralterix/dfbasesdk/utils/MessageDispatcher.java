/*
 * Keeps a process-wide static list of type and listener pairs. dispatch walks every pair and calls
 * each listener whose type matches the message through isInstance, so supertypes and interfaces
 * match too.
 */
package com.ralterix.dfbasesdk.utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands events (JS results, agreement events, ...) to the listeners registered for their type, in
 * the caller's thread.
 */
public final class MessageDispatcher {

    public interface Listener<T> {
        void onMessage(T message);
    }

    private static final class Entry {
        final Class<?> type;
        final Listener<?> listener;

        Entry(Class<?> type, Listener<?> listener) {
            this.type = type;
            this.listener = listener;
        }
    }

    private static final CopyOnWriteArrayList<Entry> ENTRIES = new CopyOnWriteArrayList<>();

    private MessageDispatcher() {
    }

    /**
     * Registering the same listener twice makes it receive each message twice; one unregister call
     * removes all of its entries.
     */
    public static <T> void register(Class<T> type, Listener<? super T> listener) {
        ENTRIES.add(new Entry(type, listener));
    }

    public static void unregister(Listener<?> listener) {
        // Removing while iterating is allowed because CopyOnWriteArrayList iterators walk a
        // snapshot. The match is by identity, not equals.
        for (Entry e : ENTRIES) {
            if (e.listener == listener) ENTRIES.remove(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static void dispatch(Object message) {
        // A null message reaches no listener.
        if (message == null) return;
        for (Entry e : ENTRIES) {
            if (e.type.isInstance(message)) ((Listener<Object>) e.listener).onMessage(message);
        }
    }
}
