package com.google.common.collect;

import java.util.Collection;
import java.util.Set;

/** A collection that may hold an element several times (Guava's Multiset). */
public interface t_2<E> extends Collection<E> {
    /** The distinct elements. */
    Set<E> r();
}
