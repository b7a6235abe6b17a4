/*
 * Composable helpers that remember a RememberedValue across recompositions and build a painter
 * from it. In the bit mask i2, each set bit means its argument was omitted and its default is
 * filled in. rememberPainter resolves its own defaults, then calls rememberState with a mask of 0
 * so no defaults are applied twice.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpersKt {
    /**
     * The remembered object is recreated only when valueSource or function2 changes identity, or
     * when nothing is stored yet. Its pixel value is recomputed from f on every call using the
     * current density.
     */
    public static final RememberedValue rememberState(ValueSource valueSource, Function2 function2, float f, Composer composer, int i, int i2) {
        valueSource.getClass();
        composer.startGroup(-1050829263);
        if ((i2 & 2) != 0) {
            function2 = Function2Defaults.INSTANCE.create();
        }
        if ((i2 & 4) != 0) {
            f = Dimensions.of(0.0F);
        }
        composer.startGroup(-3686552);
        // A non-short-circuit | is used so that both changedInstance calls run and the composer
        // records both keys.
        boolean changedInstance = composer.changedInstance(valueSource) | composer.changedInstance(function2);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.empty()) {
            RememberedValue created = new RememberedValue(valueSource, function2, 0, 4, null);
            composer.updateRememberedValue(created);
            rememberedValue = created;
        }
        composer.createNode();
        RememberedValue rememberedValue2 = (RememberedValue) rememberedValue;
        rememberedValue2.setPxValue(((DensityScope) composer.readCompositionLocal(LocalValues.density())).toPx(f));
        composer.createNode();
        return rememberedValue2;
    }

    /**
     * Mask bits 2, 4, 8 and 16 stand for function2, f, requestHandler and shapeSpec. Example: i2 =
     * 24 fills in the default request handler and the default shape only.
     */
    public static final PainterResult rememberPainter(ValueSource valueSource, Function2 function2, float f, RequestHandler requestHandler, ShapeSpec shapeSpec, ColorSpec colorSpec, Composer composer, int i, int i2) {
        valueSource.getClass();
        colorSpec.getClass();
        composer.startGroup(-632875458);
        if ((i2 & 2) != 0) {
            function2 = Function2Defaults.INSTANCE.create();
        }
        if ((i2 & 4) != 0) {
            f = Dimensions.of(0.0F);
        }
        if ((i2 & 8) != 0) {
            requestHandler = RequestHandlers.rememberDefault(composer, 0);
        }
        if ((i2 & 16) != 0) {
            shapeSpec = ShapeSpecDefaults.INSTANCE.defaultShape();
        }
        PainterResult result = PainterFactory.create(rememberState(valueSource, function2, f, composer, i & 1022, 0), requestHandler, shapeSpec, colorSpec, composer, ((i >> 6) & 7168) | 576, 0);
        composer.createNode();
        return result;
    }
}
