/*
 * A zero-argument function that, on each invoke, builds a new StateOwner.Handle around the owner
 * given at construction.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class StateOwnerLazy extends Lambda implements Function0 {
    @Override
    public final StateOwner.Handle invoke() {
        return new StateOwner.Handle(owner);
    }

    StateOwnerLazy(StateOwner owner) {
        super(0);
        this.owner = owner;
    }

    final StateOwner owner;
}
