/*
 * Remembers one ScrollableState per composition slot, whose delta handler always calls the latest
 * consumeScrollDelta lambda. The lambda sits in a State that is refreshed on each recomposition.
 * The adapter is created only on first composition and cached in the composer, so a new lambda
 * takes effect without rebuilding the state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class ScrollableStateKt {
    public static final ScrollableState rememberScrollableState(Function1 consumeScrollDelta, Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-180460798, $changed, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:159)");
        }

        State currentConsumeScrollDelta = SnapshotStateKt.rememberUpdatedState(consumeScrollDelta, $composer, $changed & 14);
        Object $this$cache$iv$iv = $composer.rememberedValue();
        if ($this$cache$iv$iv == Composer.Companion.getEmpty()) {
            $this$cache$iv$iv = toScrollable(delta -> invokeScroll(currentConsumeScrollDelta, (Float) delta));
            $composer.updateRememberedValue($this$cache$iv$iv);
        }

        ScrollableState scrollableState = (ScrollableState)$this$cache$iv$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return scrollableState;
    }

    public static final ScrollableState toScrollable(Function1 consumeScrollDelta) {
        return new ScrollableStateAdapter(consumeScrollDelta);
    }

    public static float invokeScroll(State state, float delta) {
        // The lambda returns a boxed Number, which is unboxed here to the consumed delta.
        return ((Number)((Function1)state.getValue()).invoke(delta)).floatValue();
    }
}
