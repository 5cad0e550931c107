/*
 * Keeps only the inverse of the map it is built from, copied once at construction in the same
 * order and wrapped unmodifiable. Changes to the source map after construction do not reach it.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable one-to-one map; zzb() is the inverse view. */
public final class zzit<K, V> {
    private final Map<V, K> zzb;

    zzit(Map<K, V> entries) {
        // Values are unique when built through zzis, so no inverse key is overwritten.
        LinkedHashMap<V, K> inverse = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries.entrySet()) {
            inverse.put(entry.getValue(), entry.getKey());
        }
        this.zzb = Collections.unmodifiableMap(inverse);
    }

    public final Map<V, K> zzb() {
        return zzb;
    }
}
