/*
 * Holds a registry from message class to default instance, filled by each message's static
 * initializer. zzb(method, ...) is the single entry point through which a message answers each
 * code. zzB makes the list of a repeated field, and zzz packs a message's field layout into one
 * array.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protobuf messages: each answers zzb(method) with its new instance (4),
 * new builder (5), default instance (6), parser (7) or field layout (3).
 */
public abstract class zzyx {
    /**
     * ConcurrentHashMap, because message classes can initialize on different threads; registering
     * the same class again replaces the entry.
     */
    private static final Map<Class<?>, zzyx> zza = new ConcurrentHashMap<>();

    protected static void zzy(Class<?> type, zzyx defaultInstance) {
        zza.put(type, defaultInstance);
    }

    /**
     * Each call gives a new, empty, mutable list.
     */
    protected static <E> zzzi<E> zzB() {
        return new zzyw<>();
    }

    /** The field layout of a message: its default instance, layout string and field objects. */
    protected static Object zzz(zzyx defaultInstance, String info, Object[] objects) {
        // Array order is fixed as default instance, layout string, field objects.
        return new Object[] {defaultInstance, info, objects};
    }

    public abstract Object zzb(int method, Object arg0, Object arg1);

    public final zzys zzt() {
        // Throws ClassCastException if a message answers code 5 with something other than a zzys.
        return (zzys) zzb(5, null, null);
    }

    private static final class zzyw<E> extends ArrayList<E> implements zzzi<E> {
    }
}
