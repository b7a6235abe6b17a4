/*
 * Wraps a rectangle measurement and adds a fixed float offset, clamping the sum at zero; nested
 * offset wrappers are collapsed at construction so only one wrapper remains around the inner
 * function.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FloatOffset implements RectFunction {
    private final RectFunction inner;
    private final float offset;

    public FloatOffset(float offset, RectFunction inner) {
        // Summing offsets, e.g. 2 wrapped around 3 becoming one wrapper with offset 5, keeps
        // equals and hashCode comparing the flattened form.
        while (inner instanceof FloatOffset) {
            FloatOffset cast = (FloatOffset) inner;
            inner = cast.inner;
            offset += cast.offset;
        }

        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public float measure(RectF rectF) {
        return Math.max(0.0f, (this.inner.measure(rectF) + this.offset));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FloatOffset)) {
            return false;
        } else {
            FloatOffset that = (FloatOffset) other;
            return this.inner.equals(that.inner) && this.offset == that.offset;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, this.offset});
    }
}
