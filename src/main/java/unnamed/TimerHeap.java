/*
 * Each entry records its own array slot in heapIndex, updated on every move, so remove finds it
 * without searching; removal sets it to -1. Deadlines are ordered by the sign of their difference
 * through Long.compare(0, a - b), not by comparing them directly. add places new entries at the
 * end and sifts them up, and remove fills the hole with the last entry.
 */
package unnamed;
import kotlin.collections.ArraysKt;

/** Binary min-heap of timer entries ordered by deadline; slot 0 is unused. */
public final class TimerHeap {
    /**
     * Number of entries; they occupy slots 1 through size.
     */
    public int size;
    public TimerEntry[] heap = new TimerEntry[8];

    private final void siftDown(int index, TimerEntry entry) {
        while (true) {
            int left = index << 1;
            int right = left + 1;
            TimerEntry child;
            if (right <= this.size) {
                child = this.heap[left];
                TimerEntry rightChild = this.heap[right];
                // The right child wins when its deadline is no later than the left's, so ties go
                // right.
                if (Long.compare(0L, rightChild.getDeadline() - child.getDeadline()) >= 0) {
                    child = rightChild;
                }
            } else {
                if (left > this.size) {
                    break;
                }
                child = this.heap[left];
            }

            // Stops once the chosen child's deadline is not earlier than the entry's.
            if (Long.compare(0L, child.getDeadline() - entry.getDeadline()) <= 0) {
                break;
            }

            // The child's heapIndex is its current slot, which becomes the next position for the
            // entry.
            int childIndex = child.heapIndex;
            child.heapIndex = index;
            this.heap[index] = child;
            index = childIndex;
        }

        this.heap[index] = entry;
        entry.heapIndex = index;
    }

    private final void siftUp(int index, TimerEntry entry) {
        while (true) {
            int parentIndex = index >> 1;
            // Reaching slot 1 ends the climb, so slot 0 is never written.
            if (parentIndex == 0) {
                break;
            }
            TimerEntry parent = this.heap[parentIndex];
            // Stops when the parent's deadline is no later, so an entry never passes a parent with
            // an equal deadline.
            if (Long.compare(0L, entry.getDeadline() - parent.getDeadline()) <= 0) {
                break;
            }

            parent.heapIndex = index;
            this.heap[index] = parent;
            index = parentIndex;
        }

        this.heap[index] = entry;
        entry.heapIndex = index;
    }

    public final void add(TimerEntry entry) {
        int newSize = this.size + 1;
        this.size = newSize;
        TimerEntry[] current = this.heap;
        // Grows when the new size reaches the array length, because slot 0 is reserved. For
        // example, the eighth add into length 8 makes a 16-slot array with room for slot 8.
        if (newSize == current.length) {
            TimerEntry[] grown = new TimerEntry[newSize * 2];
            // The default-argument form copies the whole old array to index 0 of the new one.
            ArraysKt.copyInto$default(current, grown, 0, 0, 0, 14, null);
            this.heap = grown;
        }

        this.siftUp(newSize, entry);
    }

    public final TimerEntry peek() {
        // Returns the earliest deadline, or null when empty, because remove clears each vacated
        // last slot.
        return this.heap[1];
    }

    public final void remove(TimerEntry entry) {
        int index = entry.heapIndex;
        // An entry whose heapIndex is -1, as set by an earlier remove, is rejected.
        if (index == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            int lastIndex = this.size;
            // The last entry will fill the removed entry's slot, and the array's last slot is then
            // cleared.
            TimerEntry last = this.heap[lastIndex];
            entry.heapIndex = -1;
            this.heap[lastIndex] = null;
            this.size = lastIndex - 1;
            // Removing the entry in the last slot needs no repair.
            if (entry == last) {
                return;
            } else {
                // Negative means last is later, so it sinks; positive means it is earlier, so it
                // rises; an equal deadline just takes the slot.
                int order = Long.compare(0L, last.getDeadline() - entry.getDeadline());
                if (order == 0) {
                    this.heap[index] = last;
                    last.heapIndex = index;
                } else {
                    if (order < 0) {
                        this.siftDown(index, last);
                        return;
                    }

                    this.siftUp(index, last);
                }

            }
        }
    }
}
