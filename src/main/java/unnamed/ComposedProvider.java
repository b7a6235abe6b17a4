/*
 * Produces a refined type by running the holder's own factory and passing its result to
 * refineType; ProviderHolder.refine uses it as the new holder's factory.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

final class ComposedProvider extends BaseLambda implements Function0 {
    final TypeRefiner refiner;
    final ProviderHolder holder;

    ComposedProvider(TypeRefiner refiner, ProviderHolder holder) {
        super(0);
        this.refiner = refiner;
        this.holder = holder;
    }

    @Override
    public final ResolvedType invoke() {
        return this.refiner.refineType((TypeMarker) ProviderHolder.getFactory(this.holder).invoke());
    }
}
