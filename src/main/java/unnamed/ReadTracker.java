/*
 * Tracks the element indices of a serial descriptor through a BitIndexSearch, which is given a
 * function bound to this tracker's readIfAbsent check. readAt sets a bit for an index, getIndex
 * asks the search for its next match, and each check overwrites present.
 */
package unnamed;

public final class ReadTracker {

    private boolean present;

    public static final boolean readIfAbsent(ReadTracker tracker, SerialDescriptor descriptor, int index) {
        return tracker.evaluate(descriptor, index);
    }

    // Records whether the element at index is required but nullable.
    private final boolean evaluate(SerialDescriptor descriptor, int index) {
        boolean result;
        if (!descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable()) {
            result = true;
        } else {
            result = false;
        }

        // The assignment also returns the stored value.
        return present = result;
    }

    public final boolean getPresent() {
        return this.present;
    }

    public final void readAt(int index) {
        reader.setBit(index);
    }

    public final int getIndex() {
        return reader.nextMatch();
    }

    private final BitIndexSearch reader;

    public ReadTracker(SerialDescriptor descriptor) {
        super();
        this.reader = new BitIndexSearch(descriptor, new ReadIfAbsentFunction(this));
    }
}
