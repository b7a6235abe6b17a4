package unnamed;

import java.io.EOFException;

/**
 * Reads a number, scales it and rounds it to an Integer.
 */
public class RoundedFloatConverter implements mbd {

    public static final RoundedFloatConverter INSTANCE = new RoundedFloatConverter();

    private RoundedFloatConverter() {
    }

    @Override
    public Integer a(bc6 item, float scale) throws EOFException, cb6 {
        float value = pc6.g(item);
        return Math.round(value * scale);
    }
}
