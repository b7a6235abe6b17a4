/*
 * Holds a gradient as parallel arrays of stop positions and ARGB colors that are used in place. It
 * can blend two gradients into this one, and can resample its colors at new positions. equals and
 * hashCode compare both arrays by content.
 */
package unnamed;

import java.util.Arrays;

public class ColorStops {
    private final float[] positions;
    private final int[] colors;

    public ColorStops(float[] fArr, int[] iArr) {
        this.positions = fArr;
        this.colors = iArr;
    }

    public int getSize() {
        return this.colors.length;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ColorStops colorStops = (ColorStops) obj;
            if (Arrays.equals(this.positions, colorStops.positions) && Arrays.equals(this.colors, colorStops.colors)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public float[] getPositions() {
        return this.positions;
    }

    /**
     * Writes the blend into this instance's own arrays, which must be at least as long as the
     * inputs. A fraction of 0 or less copies the first gradient, and 1 or more copies the second.
     * Equal gradients are copied without blending.
     */
    public void lerp(ColorStops colorStops, ColorStops colorStops2, float f) {
        if (colorStops.equals(colorStops2)) {
            copyFrom(colorStops);
            return;
        }
        if (f <= 0.0f) {
            copyFrom(colorStops);
            return;
        }
        if (f >= 1.0f) {
            copyFrom(colorStops2);
            return;
        }
        int[] iArr = colorStops.colors;
        int i = 0;
        if (iArr.length == colorStops2.colors.length) {
            int[] iArr2;
            while (true) {
                iArr2 = colorStops.colors;
                if (i >= iArr2.length) {
                    break;
                }
                this.positions[i] = MathUtils2.lerp(colorStops.positions[i], colorStops2.positions[i], f);
                this.colors[i] = ColorInterpolator.evaluate(f, colorStops.colors[i], colorStops2.colors[i]);
                i++;
            }
            // Pad any remaining slots with the last interpolated stop
            for (int length = iArr2.length; length < this.positions.length; length++) {
                float[] fArr = this.positions;
                fArr[length] = fArr[iArr2.length - 1];
                int[] iArr3 = this.colors;
                iArr3[length] = iArr3[iArr2.length - 1];
            }
            return;
        }
        // Gradients with different stop counts are reported through ArgumentFormatter instead of
        // being blended.
        ArgumentFormatter.throwFormatted("Cannot interpolate between gradients. Lengths vary (", colorStops.colors.length, " vs ", colorStops2.colors.length, ")");
    }

    public int hashCode() {
        return (Arrays.hashCode(this.positions) * 31) + Arrays.hashCode(this.colors);
    }

    /**
     * Copies only as many stops as the source has; any extra slots in this instance keep their old
     * values.
     */
    private void copyFrom(ColorStops colorStops) {
        int i = 0;
        while (true) {
            int[] iArr = colorStops.colors;
            if (i < iArr.length) {
                this.positions[i] = colorStops.positions[i];
                this.colors[i] = iArr[i];
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Needs positions sorted ascending for the binary search. Example: positions [0, 0.5, 1] and f
     * = 0.25 give -2, so i is 1 and colors 0 and 1 are blended at (0.25 - 0) / (0.5 - 0) = 0.5.
     * Values before the first stop or after the last one take the end color.
     */
    private int colorAt(float f) {
        int binarySearch = Arrays.binarySearch(this.positions, f);
        if (binarySearch >= 0) {
            return this.colors[binarySearch];
        }
        // binarySearch returns -(insertion point) - 1 when the key is absent
        int i = -(binarySearch + 1);
        if (i == 0) {
            return this.colors[0];
        }
        int[] iArr = this.colors;
        if (i >= iArr.length) {
            return iArr[iArr.length - 1];
        }
        float[] fArr = this.positions;
        float f2 = fArr[i - 1];
        return ColorInterpolator.evaluate((f - f2) / (fArr[i] - f2), iArr[i - 1], iArr[i]);
    }

    /**
     * The given position array becomes the new instance's positions directly, and each color is
     * sampled from this gradient.
     */
    public ColorStops atPositions(float[] fArr) {
        int[] iArr = new int[fArr.length];
        for (int i = 0; i < fArr.length; i++) {
            iArr[i] = colorAt(fArr[i]);
        }
        return new ColorStops(fArr, iArr);
    }

    public int[] getColors() {
        return this.colors;
    }
}
