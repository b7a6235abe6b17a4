/*
 * Per-offset initializer that reads the wrapped array at that offset and gives NaN for NaN, −1.0
 * for negative values and −∞, and 1.0 otherwise; buildSignMatrix uses it.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class SignFunction extends Lambda implements Function1 {
    final Distribution distribution;

    SignFunction(Distribution distribution) {
        super(1);
        this.distribution = distribution;
    }

    public final Double sign(int offset) {
        if (Double.isNaN(ArrayAccessors.getDouble(distribution, offset))) {
            return Double.valueOf(Double.NaN);
        } else {
            // Zero maps to 1.0, and so does −0.0 because it is not less than 0.0; −2.5 maps to
            // −1.0.
            return Double.valueOf((ArrayAccessors.getDouble(distribution, offset) == Double.POSITIVE_INFINITY || (ArrayAccessors.getDouble(distribution, offset) != Double.NEGATIVE_INFINITY && !(ArrayAccessors.getDouble(distribution, offset) < 0.0d))) ? 1.0d : -1.0d);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return sign(((Number) obj).intValue());
    }
}
