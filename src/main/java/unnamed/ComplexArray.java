/*
 * Stores complex numbers in one flat double array, with the real part at even index 2i and the
 * imaginary part at 2i+1. Points are written by the init constructor or setPoint and read back by
 * getPoint. Each of these checks the index against count before shifting it left by one to reach
 * the pair. Equality and hashing go through ArrayHelper over contents, and toString walks the raw
 * pairs.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * An array of complex numbers, stored as pairs of consecutive doubles.  The number of
 * complex numbers this array contains is [count].  [data] is the double array of the pairs.
 */
public final class ComplexArray {

    private final int count;
    private final int length;
    private final double[] data;

    public ComplexArray(int count, Function1<Integer, ComplexNumber> init) {
        this(count);
        for (int i = 0; i < count; i++) {
            ComplexNumber point = init.invoke(i);
            double real = point.getReal();
            double imaginary = point.getImaginary();
            // Element i starts at double index 2i, so i = 3 fills slots 6 and 7.
            int k = i * 2;
            this.data[k] = real;
            this.data[k + 1] = imaginary;
        }
    }

    public final ComplexNumber getPoint(int idx) {
        Checks.checkIndex(idx, this.count);
        int index = idx << 1;
        return ComplexFactory.create(this.data[index], this.data[index + 1]);
    }

    public final double[] getData() {
        return this.data;
    }

    public final int getCount() {
        return this.count;
    }

    public final Polar toPolar() {
        return PolarConverter.convert(this);
    }

    public final void setPoint(int idx, ComplexNumber point) {
        Checks.checkIndex(idx, this.count);
        int index = idx << 1;
        this.data[index] = point.getReal();
        this.data[index + 1] = point.getImaginary();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ComplexArray) {
            return ArrayHelper.contentEquals(this, (ComplexArray) other);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ArrayHelper.contentHashCode(this);
    }

    @Override
    public String toString() {
        // The capacity is only a size hint, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(this.length * 3 + 2);
        sb.append("[");

        // Steps over pairs, so i is a double index and data[i + 1] is the imaginary part; a count
        // of 0 prints "[]".
        for (int i = 0; i < this.length; i += 2) {
            if (i > 0) {
                sb.append(", ");
            }

            sb.append(this.data[i] + " + " + this.data[i + 1] + "i");
        }

        sb.append("]");
        return sb.toString();
    }

    public ComplexArray(int count) {
        this.count = count;
        this.length = this.count * 2;
        this.data = new double[this.length];
    }
}
