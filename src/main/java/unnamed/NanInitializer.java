/*
 * Element initializer that returns NaN for every offset; addObservation uses it to build the
 * padded latent vector before copying the old values in.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class NanInitializer extends Lambda implements Function1 {
    public static final NanInitializer INSTANCE = new NanInitializer();

    NanInitializer() {
        super(1);
    }

    public final Double initValue(int offset) {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public Object invoke(Object obj) {
        return initValue(((Number) obj).intValue());
    }
}
