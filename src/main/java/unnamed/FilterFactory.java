/*
 * Builds FilterSet instances: an empty one with the constructor's flag set to true, or one with
 * the flag set to false and filled with copies of the given elements.
 */
package unnamed;

import java.util.Arrays;

public abstract class FilterFactory {
    public static final Filter createEmptyFilter() {
        return new FilterSet(null, true, 1, null);
    }

    public static final FilterSet createFilter(Filter.Element... elements) {
        // Throws NullPointerException at once when the array is null.
        elements.getClass();
        FilterSet filterSet = new FilterSet(null, false, 1, null);
        filterSet.addAll(Arrays.copyOf(elements, elements.length));
        return filterSet;
    }
}
