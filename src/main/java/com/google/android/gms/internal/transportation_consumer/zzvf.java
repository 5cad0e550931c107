/*
 * Declares a Future subtype that adds no methods of its own.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Future;

public interface zzvf<V> extends Future<V> {
}
