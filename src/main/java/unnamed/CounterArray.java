/*
 * Array of int counters held in a wrb-created holder. Each update builds a new array and swaps it
 * in by compare-and-set, and the array that was read is never modified.
 */
package unnamed;

import java.util.Set;

public final class CounterArray {
    private final rv7 state;

    public CounterArray(int size) {
        this.state = wrb.a(new int[size]);
    }

    public final void incrementIndices(Set indices) {
        // An empty set changes nothing, so the copy is skipped.
        if (!indices.isEmpty()) {
            rv7 flow = this.state;
            // Retry until the compare-and-set is not beaten by a concurrent update.
            while (true) {
                Object oldState = flow.getValue();
                int size = ((int[]) oldState).length;
                int[] copy = new int[size];
                for (int index = 0; index < size; index++) {
                    int oldValue = ((int[]) oldState)[index];
                    // Example: counts {0, 2, 5} with indices {0, 2} become {1, 2, 6}. Indices
                    // outside the array are ignored.
                    copy[index] = indices.contains(Integer.valueOf(index)) ? oldValue + 1 : oldValue;
                }
                if (flow.i(oldState, copy)) {
                    return;
                }
            }
        }
    }
}
