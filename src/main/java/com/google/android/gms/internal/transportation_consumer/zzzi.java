package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** List of a repeated protobuf field. */
public interface zzzi<E> extends List<E> {
}
