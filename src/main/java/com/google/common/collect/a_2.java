/*
 * Walks positions 0..size, reading each element through the subclass's a(index), with the position
 * sitting between elements. next reads at the position and then steps up, while previous steps
 * down and then reads.
 */
package com.google.common.collect;

import java.util.NoSuchElementException;

/** A list iterator over positions 0..size-1 that reads each element through a(index). */
public abstract class a_2<E> extends d0_2<E> {
    private final int size;
    private int position;

    protected a_2(int size, int position) {
        this.size = size;
        this.position = position;
    }

    protected abstract E a(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With position 2 this reads index 2 and leaves 3, so previousIndex then gives 2.
        return a(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Stepping down first makes previous return the element that next just gave.
        return a(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
