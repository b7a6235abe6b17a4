/*
 * Exposes an annotation's value arguments as a map that is built through a lazy value from the
 * context's storage. If the first argument maps to a value, that value becomes the only entry
 * under the value key; otherwise the map is empty.
 */
package unnamed;

import java.util.Map;

public final class LazyAnnotationValues extends LazyAnnotationBase {
    /**
     * This property reference is handed to LazyValues.getValue along with the lazy holder when
     * allValueArguments is read.
     */
    static final PropertyRef[] propertyRefs = {ReflectionSupport.property1(new PropertyRefImpl(ReflectionSupport.classReference(
            LazyAnnotationValues.class), "allValueArguments",
            "getAllValueArguments()Ljava/util/Map;"))};
    private final LazyValue allValueArguments;

    public LazyAnnotationValues(AnnotationSource annotation, ResolverContext context) {
        super(context, annotation, BuiltinNames.Names.annotationName);
        annotation.getClass();
        context.getClass();
        final class AllValueArgumentsProvider extends BaseLambda implements ValueSupplier {
            AllValueArgumentsProvider() {
                super(0);
            }

            @Override
            public final Map invoke() {
                Map map;
                ArgumentValue value;

                map = null;
                value = ArgumentMapper.Companion.map(LazyAnnotationValues.this.firstArgument());
                if (value != null) {
                    map = Maps.mapOf(
                            Pairs.of(AnnotationKeys.Companion.valueKey(), value));
                }
                if (map == null) {
                    map = Maps.emptyMap();
                }
                return map;
            }
        }
        // The constructor only wraps the provider in a lazy value from the context's storage; it
        // does not compute the map here.
        this.allValueArguments = context.getStorage().createLazyValue(new AllValueArgumentsProvider());
    }

    @Override
    public Map getAllValueArguments() {
        return (Map) LazyValues.getValue(this.allValueArguments, this, propertyRefs[0]);
    }
}
