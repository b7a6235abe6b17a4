/*
 * Wraps a Target producer so that when the producer returns a ForwardingTarget, the result is
 * replaced by its getActual() value; any other result is returned as is. Only one layer is
 * unwrapped.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class UnwrappingInitializer extends Lambda implements Function0 {
    final Function0 source;

    UnwrappingInitializer(Function0 producer) {
        super(0);
        this.source = producer;
    }

    @Override
    public final Target invoke() {
        Target mg = (Target) source.invoke();
        return mg instanceof ForwardingTarget ? ((ForwardingTarget) mg).getActual() : mg;
    }
}
