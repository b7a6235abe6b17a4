/*
 * Declares an expression value that can be added to an operand or negated, each giving a new
 * arithmetic value.
 */
package unnamed;

public interface ArithmeticValue extends Expression {
    ArithmeticValue add(Operand operand);

    ArithmeticValue negate();
}
