/*
 * Binder stub base for an asset-pack service. asInterface returns null for a null binder. It
 * returns the in-process implementation when the binder exposes one under that descriptor, and
 * otherwise wraps the binder in an i2e proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleStub extends e2e implements n2e {

    public static n2e asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (iInterface instanceof n2e) {
            return (n2e) iInterface;
        }
        return new i2e(binder);
    }

    protected AssetModuleStub() {
        super(null);
    }
}
