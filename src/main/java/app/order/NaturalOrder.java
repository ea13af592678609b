/*
 * Provides a shared singleton comparator that delegates to the first argument's compareTo. It is
 * paired with ReverseOrder, so reversed() switches between the two singletons instead of creating
 * new comparators.
 */
package app.order;

import java.util.Comparator;

/** Compares comparables in their natural order. */
public final class NaturalOrder implements Comparator<Comparable<Object>> {
    public static final NaturalOrder INSTANCE;

    static {
        INSTANCE = new NaturalOrder();
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // A null first argument throws NullPointerException.
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrder.INSTANCE;
    }
}
