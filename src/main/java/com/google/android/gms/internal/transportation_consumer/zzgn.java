/*
 * Its constant's name, lower-cased, forms the marker file name in zzgj.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Which SDK reports abnormal terminations. */
public enum zzgn {
    CONSUMER
}
