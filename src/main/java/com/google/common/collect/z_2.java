/*
 * A navigable sorted set backed by the list X, with every search done by Collections.binarySearch
 * using comparator x. Searches therefore give correct answers only while X stays sorted by x. The
 * index helpers E and H turn an element into a list position. floor, lower, ceiling, higher and
 * the range methods A, B and y all go through them, and the range methods then cut the list with
 * D. containsAll and equals walk both sets in step when the other collection passes
 * Logger.hasSameComparator, and fall back to general checks otherwise.
 */
package com.google.common.collect;

import util.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class z_2<E> extends p_2<E> {
    public static final z_2<Comparable> Y;
    public final transient k_2<E> X;

    static {
        k_2.b_2 iterator = k_2.d;
        Y = new z_2<>(w_2.y, u_2.c);
    }

    /**
     * Keeps the given list as X without sorting it, so the caller must pass elements already
     * ordered by the comparator.
     */
    public z_2(k_2<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        X = elements;
    }

    @Override
    public final z_2 A(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        // Cuts from the lower bound first, then finds the upper bound inside that tail, so the
        // second search runs on the smaller list.
        z_2 tail = B(fromElement, fromInclusive);
        return tail.D(0, tail.E(toElement, toInclusive));
    }

    @Override
    public final z_2 B(Object fromElement, boolean inclusive) {
        return D(H((E) fromElement, inclusive), size());
    }

    /**
     * Returns the same instance for the full range; for an empty or inverted range it uses p_2.x
     * with the same comparator instead of building a sublist.
     */
    public final z_2<E> D(int fromIndex, int toIndex) {
        if (fromIndex == 0 && toIndex == size()) {
            return this;
        }
        Comparator<? super E> comparator = this.x;
        if (fromIndex < toIndex) {
            return new z_2<>(X.subList(fromIndex, toIndex), comparator);
        }
        return p_2.x(comparator);
    }

    // Index of the first element above the given one (or at or above it when not inclusive).
    public final int E(E element, boolean inclusive) {
        // The getClass call throws NullPointerException for a null element before any search is
        // made.
        element.getClass();
        int binarySearch = Collections.binarySearch(X, element, x);
        if (binarySearch >= 0) {
            return inclusive ? binarySearch + 1 : binarySearch;
        }
        // A miss returns -(insertion point) - 1, and ~ turns that back into the insertion point;
        // for X = [10, 20, 30] and 25, the search returns -3 and ~(-3) = 2.
        return ~binarySearch;
    }

    // Index of the first element at or above the given one (or above it when not inclusive).
    public final int H(E element, boolean inclusive) {
        element.getClass();
        int binarySearch = Collections.binarySearch(X, element, x);
        if (binarySearch >= 0) {
            return !inclusive ? binarySearch + 1 : binarySearch;
        }
        return ~binarySearch;
    }

    @Override
    public final int a(Object[] array) {
        return X.a(array);
    }

    @Override
    public final Object[] b() {
        return X.b();
    }

    @Override
    public final int c() {
        return X.c();
    }

    @Override
    public final E ceiling(E element) {
        // Example: with X = [10, 20, 30], ceiling(35) gives index 3, which equals size, so the
        // result is null.
        int index = H(element, true);
        return index == size() ? null : X.get(index);
    }

    @Override
    public final boolean contains(Object object) {
        boolean found = false;
        // A null object, or one the comparator cannot compare (ClassCastException), is reported as
        // absent instead of throwing.
        if (object != null) {
            try {
                if (Collections.binarySearch(X, object, x) >= 0) {
                    found = true;
                }
            } catch (ClassCastException e) {}
        }
        return found;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        if (collection instanceof t_2) {
            collection = ((t_2) collection).r();
        }
        Comparator<? super E> comparator = this.x;
        // The walk is used only when the other collection has at least two elements; with 0 or 1
        // elements, the super implementation is used.
        if (Logger.hasSameComparator(collection, comparator) && collection.size() > 1) {
            // Both are sorted by the same comparator, so walk them side by side.
            d0_2<E> ownIterator = f_5();
            Iterator<?> otherIterator = collection.iterator();
            com.google.common.collect.a_2 cursor = (com.google.common.collect.a_2) ownIterator;
            if (!cursor.hasNext()) {
                return false;
            }
            // Taking the first element without checking hasNext is sound here, because size() > 1
            // was checked above.
            Object target = otherIterator.next();
            Object current = cursor.next();
            try {
                while (true) {
                    // A smaller own element is skipped, an equal one advances the other iterator,
                    // and a larger one means the target is absent; for example, own [1, 3, 5]
                    // against [3, 5] matches both, while against [3, 4] it stops at 5 > 4.
                    int compare = comparator.compare((E) current, (E) target);
                    if (compare < 0) {
                        if (!cursor.hasNext()) {
                            return false;
                        }
                        current = cursor.next();
                        continue;
                    }
                    // Only the other iterator moves on a match, so repeated equal targets all
                    // match the same own element.
                    if (compare == 0) {
                        if (!otherIterator.hasNext()) {
                            return true;
                        }
                        target = otherIterator.next();
                        continue;
                    }
                    if (compare > 0) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException e) {}
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final int d() {
        return X.d();
    }

    @Override
    public final boolean e() {
        return X.e();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set set = (Set) object;
        // Sets of different sizes are never equal, so the costlier checks below are skipped.
        if (size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Comparator<? super E> comparator = this.x;
        if (Logger.hasSameComparator(set, comparator)) {
            Iterator iterator = set.iterator();
            try {
                d0_2<E> ownIterator = f_5();
                Object own;
                Object other;
                do {
                    com.google.common.collect.a_2 cursor = (com.google.common.collect.a_2) ownIterator;
                    if (!cursor.hasNext()) {
                        return true;
                    }
                    own = cursor.next();
                    // If the other set yields fewer elements than its size() reported, next throws
                    // NoSuchElementException and the result is false.
                    other = iterator.next();
                } while (other != null && comparator.compare((E) own, (E) other) == 0);
                return false;
            } catch (ClassCastException | NoSuchElementException e) {
                return false;
            }
        }
        return containsAll(set);
    }

    @Override
    public final d0_2<E> f_5() {
        return X.listIterator(0);
    }

    @Override
    public final E first() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return X.get(0);
    }

    @Override
    public final E floor(E element) {
        // Example: floor(25) on [10, 20, 30] gives E = 2, so index 1 and the result 20; floor(5)
        // gives index -1 and so null.
        int index = E(element, true) - 1;
        return index == -1 ? null : X.get(index);
    }

    @Override
    public final E higher(E element) {
        int index = H(element, false);
        return index == size() ? null : X.get(index);
    }

    @Override
    public final Iterator iterator() {
        return f_5();
    }

    @Override
    public final E last() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        int index = size() - 1;
        return X.get(index);
    }

    @Override
    public final E lower(E element) {
        // Example: lower(20) on [10, 20, 30] gives E(20, false) = 1, so the result is 10 at index
        // 0.
        int index = E(element, false) - 1;
        return index == -1 ? null : X.get(index);
    }

    @Override
    public final z_2 s() {
        // The comparator is reversed here, and the elements come from X.l(), so each side of the
        // pair matches the other's order.
        Comparator comparator = Collections.reverseOrder(x);
        return isEmpty() ? p_2.x(comparator) : new z_2<>(X.l(), comparator);
    }

    @Override
    public final int size() {
        return X.size();
    }

    @Override
    public final k_2.b_2 descendingIterator() {
        return X.l().listIterator(0);
    }

    @Override
    public final z_2 y(Object toElement, boolean inclusive) {
        // Example: y(20, true) on [10, 20, 30] gives E = 2, so D(0, 2) keeps [10, 20].
        return D(0, E((E) toElement, inclusive));
    }
}
