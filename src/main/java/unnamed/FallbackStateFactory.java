/*
 * Function0 that builds a new default RippleConfiguration each time it is invoked; RippleDefaults
 * uses it as the default for its fallback state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FallbackStateFactory extends Lambda implements Function0 {
    /**
     * A single shared instance, since the lambda holds no state.
     */
    public static final FallbackStateFactory INSTANCE = new FallbackStateFactory();

    FallbackStateFactory() {
        super(0);
    }

    @Override
    public final RippleConfiguration invoke() {
        RippleConfiguration configuration = new RippleConfiguration(0L, null, 3, null);
        return configuration;
    }
}
