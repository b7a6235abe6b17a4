/*
 * Type whose delegate is computed lazily from a factory, through a LazyValue made by the
 * repository; isComputed reports whether that has run. refine returns a new holder on the same
 * repository whose factory refines this holder's factory result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ProviderHolder extends DelegatingType {
    private final LazyValueFactory repository;
    private final Function0 factory;
    private final LazyValue lazyValue;

    public ProviderHolder(LazyValueFactory repository, Function0 factory) {
        super();
        this.repository = repository;
        this.factory = factory;
        lazyValue = this.repository.create(factory);
    }

    public static final Function0 getFactory(ProviderHolder holder) {
        return holder.factory;
    }

    @Override
    protected ResolvedType computeDelegate() {
        return (ResolvedType) lazyValue.invoke();
    }

    @Override
    public boolean isComputed() {
        return lazyValue.isComputed();
    }

    @Override
    public ProviderHolder refine(TypeRefiner refiner) {
        return new ProviderHolder(repository, new ComposedProvider(refiner, this));
    }
}
