package unnamed;

/**
 * A property whose value is a number of items.
 */
public interface Countable extends Property {

    /**
     * Gets the total number of items.
     *
     * @return The number of items.
     */
    int count();
}
