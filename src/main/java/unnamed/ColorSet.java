/*
 * Immutable set of two colors for each of two states, with the state chosen by a boolean. Colors
 * are packed longs that are compared and hashed through Color helpers.
 */
package unnamed;

public final class ColorSet {
    private final long onPrimary;
    private final long onSecondary;
    private final long offPrimary;
    private final long offSecondary;


    /**
     * true selects the on color and false the off color; secondaryFor below follows the same rule.
     */
    public final long primaryFor(boolean z) {
        if (z) {
            return this.onPrimary;
        }
        return this.offPrimary;
    }


    public final long secondaryFor(boolean z) {
        if (z) {
            return this.onSecondary;
        }
        return this.offSecondary;
    }


    public final ColorSet copy(long j, long j2, long j3, long j4) {
        // An argument equal to 16 keeps the current color; e.g. copy(16, x, 16, 16) changes only
        // onSecondary.
        if (j == 16) {
            j = this.onPrimary;
        }
        if (j2 == 16) {
            j2 = this.onSecondary;
        }
        if (j3 == 16) {
            j3 = this.offPrimary;
        }
        if (j4 == 16) {
            j4 = this.offSecondary;
        }
        return new ColorSet(j, j2, j3, j4, null);
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ColorSet whose four colors all match through Color.equalsImpl, in
        // field order.
        if ((obj instanceof ColorSet) && Color.equalsImpl(this.onPrimary, ((ColorSet) obj).onPrimary) && Color.equalsImpl(this.onSecondary, ((ColorSet) obj).onSecondary) && Color.equalsImpl(this.offPrimary, ((ColorSet) obj).offPrimary) && Color.equalsImpl(this.offSecondary, ((ColorSet) obj).offSecondary)) {
            return true;
        }
        return false;
    }


    public int hashCode() {
        // Combines the four hashes in field order with multiplier 31, over the same fields equals
        // compares, so equal sets hash alike.
        return (((((Color.hashCodeImpl(this.onPrimary) * 31) + Color.hashCodeImpl(this.onSecondary)) * 31) + Color.hashCodeImpl(this.offPrimary)) * 31) + Color.hashCodeImpl(this.offSecondary);
    }

    private ColorSet(long j, long j2, long j3, long j4) {
        this.onPrimary = j;
        this.onSecondary = j2;
        this.offPrimary = j3;
        this.offSecondary = j4;
    }

    /**
     * The marker argument is ignored; the four colors are forwarded unchanged.
     */
    public ColorSet(long j, long j2, long j3, long j4, DefaultArgsMarker defaultArgsMarker) {
        this(j, j2, j3, j4);
    }
}
