/*
 * Layout modifier contract where implementers supply only measure. Each of the four intrinsic size
 * queries has a default that hands this modifier, the scope, the measurable and the given
 * cross-axis size to the shared IntrinsicMeasureDefaults instance.
 */
package unnamed;

public interface IntrinsicMeasureModifier extends androidx.compose.ui.e.b {

    /**
     * Each default takes the opposite dimension as input: width queries get a height, and height
     * queries get a width.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return IntrinsicMeasureDefaults.INSTANCE.maxWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return IntrinsicMeasureDefaults.INSTANCE.minWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return IntrinsicMeasureDefaults.INSTANCE.minHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return IntrinsicMeasureDefaults.INSTANCE.maxHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    MeasureResult measure(androidx.compose.ui.layout.l measureScope, Measurable measurable, long constraints);
}
