/*
 * Selects items whose index lies in an inclusive range and returns them with a copy of a
 * destination list, all sorted by index.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public abstract class PageFilter {
    /**
     * Empty items gives an empty list even when destination has entries. Example: range 2 to 4
     * over indices 1, 3, 5, 2 with an empty destination gives 2, 3; destination's own items are
     * sorted along with them.
     */
    public static final List filterByIndexRange(int minIndex, int maxIndex, List items, List destination) {
        if (items.isEmpty()) {
            return EmptyLists.emptyList();
        }
        List result = EmptyLists.toMutableList(destination);
        int size = items.size();
        for (int position = 0; position < size; position++) {
            KeyedIndex item = (KeyedIndex) items.get(position);
            int index = item.getIndex();
            if (minIndex <= index && index <= maxIndex) {
                result.add(item);
            }
        }
        EmptyLists.sortWith(result, indexComparator);
        return result;
    }

    private static final Comparator indexComparator;

    static {
        indexComparator = (Comparator<KeyedIndex>) PageFilter::compareByIndex;
    }

    public static int compareByIndex(KeyedIndex first, KeyedIndex second) {
        return IntComparisons.compare(first.getIndex(), second.getIndex());
    }
}
