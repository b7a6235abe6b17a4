package unnamed;

public final class IndexChecks {

    /**
     * Throws IndexOutOfBoundsException with a message built from the given parts.
     *
     * @param capacity initial capacity of the message builder
     * @param prefix   first part of the message
     * @param index    the offending index, appended to the message
     */

    public static void throwIndexError(int capacity, Object prefix, int index) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(index);
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
