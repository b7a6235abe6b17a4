/*
 * Singleton that reads the logo's styled attributes from a Context and builds LogoSettings from
 * them. The attribute array is read inside the factory call and recycled in a finally block, so
 * the array is released on success and on failure alike.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mapbox.maps.plugin.logo.generated.LogoSettings;

public final class LogoSettingsLoader {
    public static final LogoSettingsLoader INSTANCE = new LogoSettingsLoader();

    private LogoSettingsLoader() {
    }

    public final LogoSettings loadLogoSettings(Context context, AttributeSet attrs, float mapPixelRatio) {
        context.getClass();
        // Only the attrs set is read; no default style attribute or resource is applied (both 0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MapboxStyleable.logo, 0, 0);
        typedArray.getClass();
        try {
            LogoSettingsInitializer block = new LogoSettingsInitializer(typedArray, mapPixelRatio);
            // The initializer reads the array, so it has to run inside create, before the finally
            // block recycles the array.
            return LogoSettingsFactory.create(block);
        } finally {
            // Recycling in finally releases the array even when create throws.
            typedArray.recycle();
        }
    }
}
