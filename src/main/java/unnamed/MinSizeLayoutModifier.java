/*
 * Measures content with the incoming constraints and, when enforcement is on, enlarges the
 * reported size to at least a minimum size from ModifierLocalKeys. It then places the content
 * centred in that size.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MinSizeLayoutModifier extends androidx.compose.ui.e.c implements ModifierNode, LayoutAwareModifier {
    @Override
    public MeasureResult measure(androidx.compose.ui.layout.l scope, Measurable measurable, long constraints) {
        // Enforcement needs both g2() to return true and the composition-local value under the
        // enforce key to be true; otherwise the content's own size is used unchanged.
        boolean enforceMinSize = g2() && ((Boolean) CompositionLocalsKt.currentValueOf(this, ModifierLocalKeys.getEnforceMinSizeKey())).booleanValue();
        long minSize = ModifierLocalKeys.getMinimumSize();
        final androidx.compose.ui.layout.s placeable = measurable.measure(constraints);
        // The minimum width is converted by scope.F0 before comparison, and taking the max means
        // the content is never shrunk, only grown.
        final int width = enforceMinSize ? Math.max(placeable.Q0(), scope.F0(DpUtil.getWidth(minSize))) : placeable.Q0();
        final int height = enforceMinSize ? Math.max(placeable.I0(), scope.F0(DpUtil.getHeight(minSize))) : placeable.I0();
        return androidx.compose.ui.layout.l.d0(scope, width, height, null, new PlaceCentered(width, placeable, height), 4, null);
    }

    // Places the measured content centred within the possibly enlarged bounds.
    static final class PlaceCentered extends Lambda implements Function1 {
        final int width;
        final androidx.compose.ui.layout.s placeable;
        final int height;

        PlaceCentered(int width, androidx.compose.ui.layout.s placeable, int height) {
            super(1);
            this.width = width;
            this.placeable = placeable;
            this.height = height;
        }

        public final void invoke(androidx.compose.ui.layout.s.a placementScope) {
            // Half the extra space becomes the offset: width 48 with placeable.Q0() of 40 gives x
            // = 4, and with no enlargement the offset is 0.
            int x = FloatBoxer.roundToInt((width - placeable.Q0()) / 2.0F);
            int y = FloatBoxer.roundToInt((height - placeable.I0()) / 2.0F);
            androidx.compose.ui.layout.s.a.E(placementScope, placeable, x, y, 0.0F, 4, null);
        }

        @Override
        public Object invoke(Object o) {
            invoke((androidx.compose.ui.layout.s.a) o);
            return Unit.INSTANCE;
        }
    }
}
