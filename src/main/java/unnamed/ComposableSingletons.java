/*
 * Holds three composable functions created once at class load, each pairing a fixed key with a
 * singleton dropdown renderer; each key matches the one that renderer passes to traceEventStart.
 */
package unnamed;

public final class ComposableSingletons {
	public static final ComposableSingletons INSTANCE = new ComposableSingletons();

	private static ComposableFunction dropdownLambda75 = ComposableLambdas.create(129995601, false, DropdownLambda75.INSTANCE);
	private static ComposableFunction dropdownLambda90 = ComposableLambdas.create(636288403, false, DropdownLambda90.INSTANCE);
	private static ComposableFunction dropdownLambda99 = ComposableLambdas.create(-1357803046, false, DropdownLambda99.INSTANCE);

	public final ComposableFunction getDropdownLambda99() {
		return dropdownLambda99;
	}

	public final ComposableFunction getDropdownLambda90() {
		return dropdownLambda90;
	}
}
