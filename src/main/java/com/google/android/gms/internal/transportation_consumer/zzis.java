/*
 * Collects key-value pairs in insertion order and turns them into a zzit, refusing any pair that
 * would break one-to-one.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.LinkedHashMap;

/** Builder of a one-to-one map. */
public final class zzis<K, V> {
    private final LinkedHashMap<K, V> zza = new LinkedHashMap<>();

    public final zzis<K, V> zza(K key, V value) {
        // containsValue scans all entries, so each add is linear. Example: zza("a", 1).zza("b", 1)
        // throws "duplicate key or value: b=1".
        if (zza.containsKey(key) || zza.containsValue(value)) {
            throw new IllegalArgumentException("duplicate key or value: " + key + "=" + value);
        }
        zza.put(key, value);
        return this;
    }

    public final zzit<K, V> zzb() {
        return new zzit<>(zza);
    }
}
