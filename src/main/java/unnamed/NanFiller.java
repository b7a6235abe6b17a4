/*
 * Element initializer that returns NaN for every offset; optimize uses it to pre-fill the
 * full-size factor, so dropped rows and columns stay NaN.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class NanFiller extends Lambda implements Function1 {
    public static final NanFiller INSTANCE = new NanFiller();

    NanFiller() {
        super(1);
    }

    public final Double fillValue(int offset) {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public Object invoke(Object obj) {
        return fillValue(((Number) obj).intValue());
    }
}
