/*
 * Singleton composable that draws a context menu dropdown after folding the change state of its
 * three arguments into dirty3. invoke casts the generic arguments and the boxed flags, calls
 * render, and returns UnitResult.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

final class DropdownLambda90 implements ComposableFunction {
	public static final DropdownLambda90 INSTANCE = new DropdownLambda90();

	public final void render(TextContextMenuState state, ContextMenuPosition pos, Function0 content, ComposerHandle composer, int i) {
		int dirty3;
		if ((i & 6) == 0) {
			dirty3 = (i | (((i & 8) == 0 ? composer.changedInstance(state) : composer.changed(state)) ? 4 : 2));
		} else {
			dirty3 = i;
		}
		if ((i & 48) == 0) {
			dirty3 |= ((i & 64) == 0 ? composer.changedInstance(pos) : composer.changed(pos)) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			dirty3 |= composer.changed(content) ? 256 : 128;
		}
		// Example: i = 1170 leaves all three bit pairs set, so no composer query runs. Then dirty3
		// & 1171 equals 1170, and the first argument is false.
		if (composer.shouldExecute((dirty3 & 1171) != 1170, dirty3 & 1)) {
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventStart(636288403, dirty3, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$636288403.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:90)");
			}
			// dirty3 & 1022 keeps bits 1 through 9, the per-argument flags computed above, and
			// drops bit 0 and all higher bits before passing them on.
			ContextMenuKt.ContextMenuDropdown(state, pos, content, composer, dirty3 & 1022);
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventEnd();
			}
		} else {
			composer.endReplaceableGroup();
		}
	}

	@Override
	public Object invoke(Object state, Object pos, Object content, Object composer, Object changed) {
		render((TextContextMenuState)state, (ContextMenuPosition) pos, (Function0) content, (ComposerHandle)composer, ((Number)changed).intValue());
		return UnitResult.INSTANCE;
	}
}
