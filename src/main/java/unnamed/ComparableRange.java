package unnamed;
import kotlin.ranges.ClosedRange;

/**
 * Implementations supply the ordering of bounds through lessThanOrEquals.
 */
public interface ComparableRange extends ClosedRange {
    /**
     * Compares two values in the order used by this range.
     */
    boolean lessThanOrEquals(Comparable a, Comparable b);

    /**
     * Checks whether this range is empty.
     */
    boolean isEmpty();

}
