/*
 * Evaluates a RequestHandler at the float point (x, y) and wraps a FloatSpec as a RequestHandler.
 */
package unnamed;

public abstract class ShaderUtils
{

    public static final float evaluateAt(RequestHandler shader, float x, float y)
    {
        return ((FloatVector)shader.process(Converters.forType(FloatCompanion.INSTANCE)).evaluate(VectorUtils.of(x), VectorUtils.of(y))).getValue();
    }

    public static final RequestHandler wrap(FloatSpec spec)
    {
        return new FloatSpecRequestHandler(spec);
    }
}
