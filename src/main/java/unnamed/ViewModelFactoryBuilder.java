/*
 * Collects one initializer per view model class and builds a ViewModelProvider.Factory from them.
 * build passes the map's values to ViewModelFactoryKt's createInitializerFactory.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryBuilder {
    /**
     * The map keeps insertion order, so build hands over the initializers in the order they were
     * added.
     */
    private final Map<KClass, ViewModelInitializer> initializers = new LinkedHashMap();

    public final void addInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // A second initializer for the same class is rejected through
        // Failures.throwIllegalArgument, and the first one stays registered.
        if (!initializers.containsKey(clazz)) {
            initializers.put(clazz, new ViewModelInitializer(clazz, initializer));
        } else {
            Failures.throwIllegalArgument("A `initializer` with the same `clazz` has already been added: ", ClassNames.getCanonicalName(clazz), 46);
        }
    }

    public final androidx.lifecycle.ViewModelProvider.Factory build() {
        return ViewModelFactoryKt.INSTANCE.createInitializerFactory(initializers.values());
    }
}
