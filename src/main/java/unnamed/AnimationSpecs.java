package unnamed;
import kotlin.Unit;

public abstract class AnimationSpecs {

    /**
     * Both eased specs use the curve (0.4, 0, 0.6, 1) and differ only in the first argument, 150
     * against 120.
     */
    private static final qrc linearFastSpec = new qrc(120, 0, n73.c(), 2, null);
    private static final qrc easedMediumSpec = new qrc(150, 0, new a92(0.4F, 0.0F, 0.6F, 1.0F), 2, null);
    private static final qrc easedFastSpec = new qrc(120, 0, new a92(0.4F, 0.0F, 0.6F, 1.0F), 2, null);

    public static final qrc getLinearFastSpec() {
        return linearFastSpec;
    }

    public static final qrc getEasedMediumSpec() {
        return easedMediumSpec;
    }

    public static final qrc getEasedFastSpec() {
        return easedFastSpec;
    }

    /**
     * A spec from target takes precedence over one from previous. With neither, animatable.s is
     * used instead. mq5.g() is passed through unchanged, and any other result becomes Unit.INSTANCE.
     */
    public static final Object animateOffset(wl animatable, float value, uo5 previous, uo5 target, d22 continuation) {
        ln spec = null;
        if (target != null) {
            spec = o93.a.a(target);
        } else if (previous != null) {
            spec = o93.a.b(previous);
        }
        if (spec != null) {
            Object result = wl.f(animatable, a23.m(value), spec, null, null, continuation, 12, null);
            return result == mq5.g() ? result : Unit.INSTANCE;
        }
        Object result = animatable.s(a23.m(value), continuation);
        return result == mq5.g() ? result : Unit.INSTANCE;
    }
}
