/*
 * Wraps a LaplaceApproximation as a one-argument function, so the minimizer in optimize can
 * evaluate the objective at a step size; invoke unboxes the step, and evaluate calls objectiveLine
 * through the static accessor and boxes the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

final class ObjectiveLineFunction extends FunctionReferenceBase implements Function1 {
    ObjectiveLineFunction(Object receiver) {
        super(1, receiver, LaplaceApproximation.class, "objectiveLine", "objectiveLine(D)D", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return evaluate(((Number) obj).doubleValue());
    }

    public final Double evaluate(double p1) {
        return Double.valueOf(LaplaceApproximation.access$objectiveLine((LaplaceApproximation) this.receiver, p1));
    }
}
