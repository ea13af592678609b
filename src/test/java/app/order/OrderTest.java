/*
 * Sorts a list with the NaturalOrder and ReverseOrder singletons and checks that reversed() on
 * each gives back the other instance.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OrderTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void sortsBothWaysAndReversesToTheOtherSingleton() {
        // Integer.MIN_VALUE would land in the wrong place under a comparator that subtracts, since
        // 3 - MIN_VALUE overflows.
        List list = new ArrayList(Arrays.asList(3, Integer.MIN_VALUE, 7));
        list.sort((java.util.Comparator) NaturalOrder.INSTANCE);
        assertEquals(Arrays.asList(Integer.MIN_VALUE, 3, 7), list);
        list.sort((java.util.Comparator) ReverseOrder.INSTANCE);
        assertEquals(Arrays.asList(7, 3, Integer.MIN_VALUE), list);
        assertSame(ReverseOrder.INSTANCE, NaturalOrder.INSTANCE.reversed());
        assertSame(NaturalOrder.INSTANCE, ReverseOrder.INSTANCE.reversed());
    }
}
