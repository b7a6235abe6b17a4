/*
 * Supplies a pack state built from the wrapped holder, checked to be non-null before it is
 * returned.
 */
package unnamed;

public final class AssetPackStateSupplier implements Provider {

    private final InstanceHolder source;

    public AssetPackStateSupplier(InstanceHolder source) {
        this.source = source;
    }

    @Override
    public final Object getPackState() {
        // Throws ClassCastException if the holder is not that Play Core type.
        PackState state = PackState.from(((com.google.android.play.core.assetpacks.h4) source).b());
        Checks.checkNotNull(state);
        return state;
    }
}
