/*
 * A directive on the default spacing field, configured by a SpacingMode; two elements are equal
 * when their modes match, and the hash code follows the mode.
 */
package unnamed;

final class SpacerElement extends NumericFieldDirective {

    private final SpacingMode mode;

    public SpacerElement(SpacingMode mode) {

        // ZERO passes 2 and any other mode passes 1; SPACE passes the Integer 2 and any other mode
        // passes null.
        super(SpacingDefaults.Companion.getField(), mode == SpacingMode.ZERO ? 2 : 1, mode == SpacingMode.SPACE ? Integer.valueOf(2) : null);
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacerElement && mode == ((SpacerElement)other).mode;
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
