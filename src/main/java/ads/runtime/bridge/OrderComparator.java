/*
 * Comparator singleton that sorts OrderedItem values by ascending order, computed as left minus
 * right; casting both arguments means other types throw ClassCastException.
 */
package ads.runtime.bridge;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final Comparator BY_ORDER = new OrderComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        OrderedItem left = (OrderedItem) lhs;
        OrderedItem right = (OrderedItem) rhs;
        return left.order - right.order;
    }
}
