package unnamed;

/**
 * Abstract with only a static member, so it is not instantiated directly.
 */
public abstract class Scopes {

    // The optional argument takes its default value.
    public static final CoroutineScope createScope() {
        return ScopeBuilder.create(ScopeDefaults.CONTEXT, null, 1, null);
    }
}
