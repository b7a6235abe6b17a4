/*
 * Formatter settings holding a formatting function, a minimum digit count and a sign value, with
 * the digit count checked at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class IntFormatter implements Formatter {

    private final Function1 formatter;
    private final int minDigits;

    private final Integer sign;

    public IntFormatter(Function1 formatter, int i, Integer num) {
        this.formatter = formatter;
        this.minDigits = i;
        this.sign = num;
        // Accepted range is 0 to 9 inclusive: -1 is reported as negative and 10 as longer than an
        // Int, each through Preconditions.fail.
        if (!(i >= 0)) {
            Preconditions.fail("The minimum number of digits (", i, ") is negative");
            throw null;
        } else if (i <= 9) {
        } else {
            Preconditions.fail("The minimum number of digits (", i, ") exceeds the length of an Int");
            throw null;
        }
    }
}
