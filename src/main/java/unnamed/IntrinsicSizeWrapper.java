/*
 * Adapts an IntrinsicMeasurable to the Measurable interface so an intrinsic query can be answered
 * by calling measure. The four intrinsic methods and parent data pass straight through, while
 * measure returns a fixed-size result whose chosen dimension is the wrapped measurable's min or
 * max intrinsic size.
 */
package unnamed;

public final class IntrinsicSizeWrapper implements Measurable {

    private final IntrinsicMeasurable measurable;

    private final IntrinsicMinMax intrinsicMinMax;

    private final IntrinsicDimension intrinsicDimension;

    public IntrinsicSizeWrapper(IntrinsicMeasurable intrinsicMeasurable, IntrinsicMinMax intrinsicMinMax, IntrinsicDimension intrinsicDimension) {
        this.measurable = intrinsicMeasurable;
        this.intrinsicMinMax = intrinsicMinMax;
        this.intrinsicDimension = intrinsicDimension;
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return this.measurable.minIntrinsicHeight(width);
    }

    @Override
    public Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return this.measurable.minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return this.measurable.maxIntrinsicWidth(height);
    }

    @Override
    public androidx.compose.ui.layout.s measure(long constraints) {
        // Unbounded dimensions fall back to a large fixed size.
        if (this.intrinsicDimension == IntrinsicDimension.Width) {
            // The intrinsic width is asked for at the constraints' max height: with Max, a bounded
            // max height of 200 and maxIntrinsicWidth(200) returning 80, the result is 80 by 200.
            int width = this.intrinsicMinMax == IntrinsicMinMax.Max ? this.measurable.maxIntrinsicWidth(LayoutConstraints.getMaxHeight(constraints)) : this.measurable.minIntrinsicWidth(LayoutConstraints.getMaxHeight(constraints));
            return new PlaceableSize(width, LayoutConstraints.hasBoundedHeight(constraints) ? LayoutConstraints.getMaxHeight(constraints) : 32767);
        }
        // Any dimension other than Width takes this branch, measuring height against the max
        // width.
        int height = this.intrinsicMinMax == IntrinsicMinMax.Max ? this.measurable.maxIntrinsicHeight(LayoutConstraints.getMaxWidth(constraints)) : this.measurable.minIntrinsicHeight(LayoutConstraints.getMaxWidth(constraints));
        // The cross-axis size of the result is taken from the constraints, not from the
        // measurable.
        return new PlaceableSize(LayoutConstraints.hasBoundedWidth(constraints) ? LayoutConstraints.getMaxWidth(constraints) : 32767, height);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return this.measurable.maxIntrinsicHeight(width);
    }
}
