/*
 * Example: zzc(Foo.class) gives a StringBuilder holding "Foo{}", ready for more appends.
 */
package com.google.android.gms.internal.transportation_consumer;

/** toString helper: prints the simple class name followed by braces. */
public final class zzhq {
    public static StringBuilder zzc(Class<?> type) {
        return new StringBuilder(type.getSimpleName()).append("{}");
    }
}
