package unnamed;

public final class DoubleLiteral extends Literal {
    public DoubleLiteral(double d) {
        super(Double.valueOf(d));
    }

    @Override
    public String toString() {
        return ((Number) value()).doubleValue() + ".toDouble()";
    }

    @Override
    public AnnotatedType toType(ExpressionContext expressionContext) {
        return expressionContext.getModule().getDoubleType();
    }
}
