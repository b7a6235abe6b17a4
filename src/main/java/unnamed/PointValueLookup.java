/*
 * A function from an index to the x value of the QuantilePoint at that index; interpolateQuantile
 * uses it to fill a vector of x values.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class PointValueLookup extends Lambda implements Function1 {
    final List points;

    PointValueLookup(List points) {
        super(1);
        this.points = points;
    }

    public final Double valueAt(int index) {
        return ((QuantilePoint) this.points.get(index)).getX();
    }

    @Override
    public Object invoke(Object o) {
        return valueAt(((Number) o).intValue());
    }
}
