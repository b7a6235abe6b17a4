/*
 * Function1 that fills a LogoSettings builder from a styled-attribute array, using a default for
 * each attribute that is absent. The logo defaults to enabled, and each margin defaults to four
 * times the map pixel ratio. LogoSettingsLoader builds one per call and passes it to the settings
 * factory while the array is still open.
 */
package unnamed;

import android.content.res.TypedArray;

import com.mapbox.maps.plugin.logo.generated.LogoSettings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class LogoSettingsInitializer extends Lambda implements Function1 {
    final TypedArray array;
    final float scale;

    /**
     * The pixel ratio scales the default margins.
     */
    LogoSettingsInitializer(TypedArray typedArray, float mapPixelRatio) {
        super(1);
        this.array = typedArray;
        this.scale = mapPixelRatio;
    }

    public final void invoke(LogoSettings.Builder block) {
        block.getClass();
        block.setEnabled(array.getBoolean(MapboxStyleable.logoEnabled, true));
        // The gravity default applies only when the attribute is absent.
        block.setPosition(array.getInt(MapboxStyleable.logoGravity, 8388691));
        // Defaults are given in pixels: with a ratio of 2.0, each missing margin becomes 8.0.
        block.setMarginLeft(array.getDimension(MapboxStyleable.logoMarginLeft, this.scale * 4.0F));
        block.setMarginTop(array.getDimension(MapboxStyleable.logoMarginTop, this.scale * 4.0F));
        block.setMarginRight(array.getDimension(MapboxStyleable.logoMarginRight, this.scale * 4.0F));
        block.setMarginBottom(array.getDimension(MapboxStyleable.logoMarginBottom, this.scale * 4.0F));
    }

    @Override
    public Object invoke(Object value) {
        // Generic entry point; a non-builder argument throws ClassCastException, and Unit is
        // returned to fit the Kotlin function type.
        this.invoke((LogoSettings.Builder) value);
        return Unit.INSTANCE;
    }
}
