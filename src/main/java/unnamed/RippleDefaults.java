/*
 * Defaults for creating ripple indications in Compose. Two composition locals carry the fallback
 * flag and the fallback state, and two shared factories cover the default bounded and unbounded
 * cases. rippleOrFallbackImplementation resolves defaulted arguments from a bit mask and reads the
 * flag: when it is set, the legacy remembered ripple is used; otherwise a node factory comes from
 * createRippleParams.
 */
package unnamed;

public abstract class RippleDefaults {
    /**
     * Static local defaulting to false through FalseProvider, so the legacy path runs only where a
     * provider sets it to true.
     */
    private static final ProvidableCompositionLocal useFallbackRipple = CompositionLocals.staticLocalOf(FalseProvider.INSTANCE);
    /**
     * Defaults to a fresh configuration from FallbackStateFactory when nothing is provided.
     */
    private static final ProvidableCompositionLocal fallbackState = CompositionLocals.localOf(null, FallbackStateFactory.INSTANCE, 1, null);
    private static final RippleNodeFactory DefaultBoundedRipple;
    private static final RippleNodeFactory DefaultUnboundedRipple;

    static {
        // Built once with unspecified radius and color, so the default cases share one instance
        // instead of allocating per call.
        DefaultBoundedRipple = new RippleNodeFactory(true, Dp.Companion.getUnspecified(), Color.Companion.getUnspecified(), null);
        DefaultUnboundedRipple = new RippleNodeFactory(false, Dp.Companion.getUnspecified(), Color.Companion.getUnspecified(), null);
    }

    public static final ProvidableCompositionLocal getFallbackState() {
        return fallbackState;
    }

    public static final IndicationNodeFactory createRippleParams(boolean bounded, float radius, long color) {
        // Only when both radius and color are unspecified is a shared factory returned; any
        // specified value produces a new factory with those values.
        if (Dp.isEqual(radius, Dp.Companion.getUnspecified()) && Color.isEqual(color, Color.Companion.getUnspecified())) {
            if (bounded) {
                return DefaultBoundedRipple;
            }
            return DefaultUnboundedRipple;
        }
        return new RippleNodeFactory(bounded, radius, color, null);
    }

    public static final Indication rippleOrFallbackImplementation(boolean bounded, float radius, long color, Composer composer, int changed, int defaults) {
        // Bits 1, 2 and 4 of defaults replace bounded, radius and color. With defaults 6, the
        // passed bounded value is kept while radius and color become unspecified, which leads to a
        // shared default factory.
        boolean boundedValue = (defaults & 1) != 0 ? true : bounded;
        float radiusValue = (defaults & 2) != 0 ? Dp.Companion.getUnspecified() : radius;
        long colorValue = (defaults & 4) != 0 ? Color.Companion.getUnspecified() : color;
        // Tracing runs only while a composition trace is active; start and end must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1315814667, changed, -1, "androidx.compose.material3.rippleOrFallbackImplementation (Ripple.kt:230)");
        }
        // The replace group encloses the choice between the two paths.
        composer.startReplaceGroup(-1280632857);
        // Only the legacy path remembers anything in the composition; the other path returns a
        // factory without touching composer state.
        Indication indication = ((Boolean) composer.consume(useFallbackRipple)).booleanValue()
                ? LegacyRipple.rememberRipple(boundedValue, radiusValue, colorValue, composer, changed & 0x3fe, 0)
                : createRippleParams(boundedValue, radiusValue, colorValue);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return indication;
    }
}
