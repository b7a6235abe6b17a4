/*
 * Represents a complex number as one long holding two float bit patterns. Static helpers work on
 * raw longs, and the instance methods call them with the stored bits. Arithmetic, magnitude and
 * argument are handed to ComplexNumber.ComplexOps. Two equalities exist: equals and hashCode work
 * on exact bits, while isEqual also accepts components that compare equal as doubles.
 */
package unnamed;

public final class PackedComplex implements ComplexNumber {
    private final long bits;

    private PackedComplex(long bits) {
        this.bits = bits;
    }

    public static final PackedComplex fromBits(long bits) {
        return new PackedComplex(bits);
    }

    /**
     * Both parts are narrowed to float first, so 0.1 reads back as about 0.10000000149; the result
     * is a raw long, to be wrapped with fromBits.
     */
    public static long packComponents(double real, double imaginary) {
        return fromPacked(FloatPacking.Companion.pack((float) real, (float) imaginary));
    }

    public static long fromPacked(long raw) {
        return raw;
    }

    /**
     * The second check catches different bits with equal components: a real part of 0.0 versus
     * -0.0 has distinct bits but 0.0 == -0.0, so this returns true where equals returns false; NaN
     * parts never pass it.
     */
    public static boolean equalsPacked(long thisRaw, Object other) {
        if (other instanceof PackedComplex && thisRaw == ((PackedComplex) other).getBits()) {
            return true;
        }
        if (other instanceof PackedComplex) {
            double real = realPart(thisRaw);
            PackedComplex complex2 = (PackedComplex) other;
            if (real == realPart(complex2.getBits()) && imaginaryPart(thisRaw) == imaginaryPart(complex2.getBits())) {
                return true;
            }
        }
        return false;
    }

    public static boolean equals(long thisRaw, Object obj) {
        return (obj instanceof PackedComplex) && thisRaw == ((PackedComplex) obj).getBits();
    }

    // Imaginary part is stored in the low 32 bits.
    public static double imaginaryPart(long raw) {
        t54 floatOps = t54.a;
        // The int cast keeps only the low 32 bits, and widening float to double is exact.
        return Float.intBitsToFloat((int) raw) * 1.0d;
    }

    // Real part is stored in the high 32 bits.
    public static double realPart(long raw) {
        t54 floatOps = t54.a;
        // The shift moves the high 32 bits down before the int cast drops the rest.
        return Float.intBitsToFloat((int) (raw >> 32)) * 1.0d;
    }

    public static int hashCode(long v) {
        return Long.hashCode(v);
    }

    /**
     * A real part of 1.5 with an imaginary part of -2.0 prints as 1.5+(-2.0)i.
     */
    public static String toString(long thisRaw) {
        double real = realPart(thisRaw);
        StringBuilder sb = new StringBuilder();
        sb.append(real);
        sb.append("+(");
        sb.append(imaginaryPart(thisRaw));
        sb.append(")i");
        return sb.toString();
    }

    @Override
    public double getReal() {
        return realPart(bits);
    }

    @Override
    public ComplexNumber add(ComplexNumber other) {
        return ComplexNumber.ComplexOps.add(this, other);
    }

    @Override
    public ComplexNumber divide(ComplexNumber other) {
        return ComplexNumber.ComplexOps.divide(this, other);
    }

    @Override
    public double getImaginary() {
        return imaginaryPart(bits);
    }

    @Override
    public boolean isEqual(Object other) {
        return equalsPacked(this.bits, other);
    }

    @Override
    public boolean equals(Object obj) {
        return equals(this.bits, obj);
    }

    @Override
    public ComplexNumber multiply(ComplexNumber other) {
        return ComplexNumber.ComplexOps.multiply(this, other);
    }

    @Override
    public double abs() {
        return ComplexNumber.ComplexOps.abs(this);
    }

    @Override
    public ComplexNumber negate() {
        return ComplexNumber.ComplexOps.negate(this);
    }

    @Override
    public int hashCode() {
        return hashCode(bits);
    }

    @Override
    public ComplexNumber subtract(ComplexNumber other) {
        return ComplexNumber.ComplexOps.subtract(this, other);
    }

    @Override
    public double argument() {
        return ComplexNumber.ComplexOps.argument(this);
    }

    public final long getBits() {
        return this.bits;
    }

    @Override
    public String toString() {
        return toString(this.bits);
    }
}
