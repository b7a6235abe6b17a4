/*
 * Singleton composable that records which of its menu state, position and content arguments
 * changed, then draws the context menu dropdown or lets the composer skip it. invoke adapts the
 * untyped call to render.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

final class DropdownLambda99 implements ComposableFunction {
	public static final DropdownLambda99 INSTANCE = new DropdownLambda99();

	public final void render(TextContextMenuState menuState, ContextMenuPosition position, Function0 content, ComposerHandle composer, int i) {
		int dirty3;
		if ((i & 6) == 0) {
			// With bit 8 clear, the composer checks the argument with changedInstance; with it
			// set, it uses changed. Bit 64 plays the same role for the position.
			dirty3 = (i | (((i & 8) == 0 ? composer.changedInstance(menuState) : composer.changed(menuState)) ? 4 : 2));
		} else {
			dirty3 = i;
		}
		if ((i & 48) == 0) {
			dirty3 |= ((i & 64) == 0 ? composer.changedInstance(position) : composer.changed(position)) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			dirty3 |= composer.changed(content) ? 256 : 128;
		}
		if (composer.shouldExecute((dirty3 & 1171) != 1170, dirty3 & 1)) {
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventStart(-1357803046, dirty3, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$-1357803046.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:99)");
			}
			ContextMenuKt.ContextMenuDropdown(menuState, position, content, composer, dirty3 & 1022);
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventEnd();
			}
		} else {
			// When shouldExecute returns false, nothing is drawn and endReplaceableGroup is called
			// instead.
			composer.endReplaceableGroup();
		}
	}

	@Override
	public Object invoke(Object state,Object pos,Object content, Object composer, Object changed) {
		render((TextContextMenuState)state,(ContextMenuPosition) pos, (Function0) content, (ComposerHandle)composer, ((Number)changed).intValue());
		return UnitResult.INSTANCE;
	}
}
