/*
 * Creates a LifecycleHost for a state owner and wraps it with a LifecycleController. It forwards
 * create, start and save-state calls to the host's restore, attach and save steps.
 */
package unnamed;

import android.os.Bundle;

/**
 * Binds a {@link LifecycleHost} to its owner and exposes its {@link LifecycleController}.
 */
public final class LifecycleBinder {

	public static final Companion companion = new Companion(null);

	private final LifecycleController controller;
	private final LifecycleHost host;

	private LifecycleBinder(LifecycleHost lifecycleHost) {
		this.host = lifecycleHost;
		this.controller = new LifecycleController(this.host);
	}

	public LifecycleBinder(LifecycleHost lifecycleHost, DefaultArgsMarker marker) {
		this(lifecycleHost);
	}

	public static final LifecycleBinder create(StateOwner lifecycleOwner) {
		return companion.createFor(lifecycleOwner);
	}

	public final LifecycleController getController() {
		return controller;
	}

	public final void onStart() {
		this.host.performAttach();
	}

	/**
	 * The bundle given to onCreate goes to performRestore; onStart only attaches.
	 */
	public final void onCreate(Bundle bundle) {
		this.host.performRestore(bundle);
	}

	public final void onSaveInstanceState(Bundle bundle) {
		host.performSave(bundle);
	}

	public static final class Companion {
		public Companion(DefaultArgsMarker marker) {
			this();
		}

		private Companion() {

		}

		public final LifecycleBinder createFor(StateOwner owner) {
			// The host receives a callback that adds a ControllerObserver to the owner's
			// lifecycle. The callback runs when the host invokes it, not here.
			return new LifecycleBinder(new LifecycleHost(owner, () -> attachObserver(owner)));
		}

		public static UnitResult attachObserver(StateOwner owner) {
			owner.getLifecycle().addObserver(new ControllerObserver(owner));
			return UnitResult.INSTANCE;
		}
	}
}
