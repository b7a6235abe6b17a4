/*
 * Singleton composable that renders a context menu dropdown for a menu state, position and
 * callback. It first works out which arguments changed, so the composer can skip the call when
 * nothing did. invoke unboxes the generic arguments and the changed flags for render and returns
 * UnitResult.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

final class DropdownLambda75 implements ComposableFunction {
	public static final DropdownLambda75 INSTANCE = new DropdownLambda75();

	public final void render(TextContextMenuState menuState, ContextMenuPosition position, Function0 onControllerInitialized, ComposerHandle composer, int i) {
		int dirty3;
		// When a bit pair of i is clear, the argument's change state is not yet known, so the
		// composer is asked and 4 or 2 is ORed in. The next two arguments follow the same pattern
		// with 32/16 and 256/128.
		if ((i & 6) == 0) {
			dirty3 = (i | (((i & 8) == 0 ? composer.changedInstance(menuState) : composer.changed(menuState)) ? 4 : 2));
		} else {
			dirty3 = i;
		}
		if ((i & 48) == 0) {
			dirty3 |= ((i & 64) == 0 ? composer.changedInstance(position) : composer.changed(position)) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			dirty3 |= composer.changed(onControllerInitialized) ? 256 : 128;
		}
		// Example: i = 0 with nothing changed gives dirty3 = 2|16|128 = 146, and 146 & 1171 is not
		// 1170, so the first argument is true.
		if (composer.shouldExecute((dirty3 & 1171) != 1170, dirty3 & 1)) {
			if (CompositionTrace.isTraceInProgress()) {
				CompositionTrace.traceEventStart(129995601, dirty3, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$129995601.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:75)");
			}
			ContextMenuKt.ContextMenuDropdown(menuState, position, onControllerInitialized, composer, dirty3 & 1022);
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
