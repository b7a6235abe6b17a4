/*
 * Adapts an Insets object to PaddingValues. Each edge is asked of the insets with the stored
 * density and then passed through density.toDp. Only left and right forward a layout direction,
 * and top and bottom use none. Equality and hashing both depend on the pair of insets and density.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

final class InsetsPaddingValues implements PaddingValues {
    private final Density density;
    private final Insets insets;

    public InsetsPaddingValues(Insets insets, Density density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float calculateBottomPadding() {
        return this.density.toDp(this.insets.getBottom(this.density));
    }

    @Override
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        return this.density.toDp(this.insets.getLeft(this.density, layoutDirection));
    }

    @Override
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        return this.density.toDp(this.insets.getRight(this.density, layoutDirection));
    }

    @Override
    public float calculateTopPadding() {
        return this.density.toDp(this.insets.getTop(this.density));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) obj;
        // Intrinsics.areEqual compares with equals and also accepts nulls on either side.
        return Intrinsics.areEqual(this.insets, insetsPaddingValues.insets) && Intrinsics.areEqual(this.density, insetsPaddingValues.density);
    }

    public int hashCode() {
        // Combines the two hashes with the multiplier 31, matching equals; it calls hashCode on
        // both fields, so neither may be null.
        return (this.insets.hashCode() * 31) + this.density.hashCode();
    }

    public String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }
}
