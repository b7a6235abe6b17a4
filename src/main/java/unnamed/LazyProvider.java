/*
 * Forwards to a Target that is produced lazily. The producer is wrapped so that a ForwardingTarget
 * result is unwrapped, the wrapped producer is registered through the LazyStore's lazyValue(), and
 * getInner() reads it on each forward.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class LazyProvider extends ForwardingTarget {
    private final LazyValue provider;

    public LazyProvider(LazyStore savedStateHandleFactory, Function0 producer) {
        super();
        savedStateHandleFactory.getClass();
        producer.getClass();

        this.provider = savedStateHandleFactory.lazyValue(new UnwrappingInitializer(producer));
    }

    @Override
    protected Target getInner() {
        return (Target) provider.invoke();
    }

    public LazyProvider(LazyStore lifecycleScope, Function0 function02, int i, DefaultArgsMarker marker) {
        // Bit 0 of i selects LazyStores.DEFAULT in place of the given store.
        this(((i & 1) != 0) ? LazyStores.DEFAULT : lifecycleScope, function02);
    }

    public LazyProvider(Function0 savedStateHandleCreator) {
        // Passes mask 1, so this constructor always uses LazyStores.DEFAULT.
        this(null, savedStateHandleCreator, 1, null);
    }
}
