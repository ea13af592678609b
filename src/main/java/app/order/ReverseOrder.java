/*
 * Provides the singleton mirror of NaturalOrder. compare swaps its arguments, and reversed()
 * returns NaturalOrder.INSTANCE, so reversing twice gives back this same instance.
 */
package app.order;

import java.util.Comparator;

/** Compares comparables in reverse natural order. */
public final class ReverseOrder implements Comparator<Comparable<Object>> {
    public static final ReverseOrder INSTANCE;

    static {
        INSTANCE = new ReverseOrder();
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // Example: compare(1, 2) becomes 2.compareTo(1), which is positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrder.INSTANCE;
    }

}
