/*
 * Its single constant CONSUMER is the key zzfm stores versions under.
 */
package com.google.android.gms.internal.transportation_consumer;

/** SDK kinds whose version is registered. */
public enum zzfn {
    CONSUMER
}
