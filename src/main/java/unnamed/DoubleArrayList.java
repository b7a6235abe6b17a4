/*
 * Double buffer built on ca9: add advances the position from b() through d, and toArray hands the
 * backing array and a new array sized by e() to f.
 */
package unnamed;

public final class DoubleArrayList extends ca9 {

    private final double[] values;

    public DoubleArrayList(int size) {
        super(size);
        this.values = new double[size];
    }

    @Override // unnamed.ca9
    public int c(Object obj) {
        return sizeOf((double[]) obj);
    }

    public final void add(double d) {
        double[] array = this.values;
        int position = b();
        // The position is advanced before the store; values is final, so writing past the
        // constructor's size throws ArrayIndexOutOfBoundsException.
        d(position + 1);
        array[position] = d;
    }

    protected int sizeOf(double[] array) {
        return array.length;
    }

    public final double[] toArray() {
        return (double[]) f(this.values, new double[e()]);
    }
}
