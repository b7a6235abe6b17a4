/*
 * Converts packed colors from one color space to another. The general path in transform goes
 * through XYZ-style values: the converted source space produces three components, an optional
 * per-channel scale is applied for the absolute rendering intent, and the converted destination
 * space builds the output color tagged with the destination. The two-space constructor rebases RGB
 * spaces onto the reference white point and gets the scale from Companion. ChromaticTransform
 * replaces this path for two RGB spaces with one precomputed 3x3 matrix, and
 * Companion.createIdentity returns a transform that leaves colors unchanged.
 */
package unnamed;

public class ColorTransform {

    public static final Companion Companion = new Companion(null);
    private final ColorSpace destination;
    /**
     * Converted counterparts of the source and destination. When built by the two-space
     * constructor, an RGB side is replaced by a converter rebased on the reference white point and
     * a non-RGB side is kept as is.
     */
    private final ColorSpace destinationConverted;
    private final ColorSpace source;
    private final ColorSpace sourceConverted;
    private final int renderingIntent;
    /**
     * Per-channel XYZ multipliers for the absolute intent, or null when no scaling applies.
     * ChromaticTransform passes null because its matrix already holds any scaling.
     */
    private final float[] adaptationScale;

    private ColorTransform(ColorSpace colorSpace, ColorSpace colorSpace2, int i) {
        // Rebases each RGB side onto the reference white point so both sides meet in a common XYZ
        // frame. The adaptation scale is computed from the original spaces rather than the rebased
        // ones, because computeAdaptation reads their own white points.
        this(colorSpace, colorSpace2, ColorModel.areEqual(colorSpace.getModel(), ColorModel.Companion.getRgb()) ? ColorSpacesKt.converterOf(colorSpace, Illuminant.INSTANCE.getReferenceWhitePoint(), null, 2, null) : colorSpace, ColorModel.areEqual(colorSpace2.getModel(), ColorModel.Companion.getRgb()) ? ColorSpacesKt.converterOf(colorSpace2, Illuminant.INSTANCE.getReferenceWhitePoint(), null, 2, null) : colorSpace2, i, Companion.adaptationFor(Companion, colorSpace, colorSpace2, i), null);
    }

    public long transform(long color) {
        long packedXy;
        float red = Color.getRed(color);
        float green = Color.getGreen(color);
        float blue = Color.getBlue(color);
        float alpha = Color.getAlpha(color);
        // The first two components come from toXy and the third from toZ, both on the same red,
        // green and blue. Alpha bypasses the conversion and goes straight to the output.
        packedXy = this.sourceConverted.toXy(red, green, blue);
        // x and y come packed as float bits in the high and low halves
        float x = Float.intBitsToFloat((int) (packedXy >> 32));
        // Masking with 0xFFFFFFFF keeps the low 32 bits. intBitsToFloat then reinterprets those
        // bits as a float instead of converting the integer value.
        float y = Float.intBitsToFloat((int) (packedXy & 4294967295L));
        float z = this.sourceConverted.toZ(red, green, blue);
        float[] fArr = this.adaptationScale;
        // Scaling happens in XYZ, after the source conversion and before the destination
        // conversion. For example, a scale of (0.9, 1.0, 1.5) turns (0.5, 0.5, 0.4) into (0.45,
        // 0.5, 0.6).
        if (fArr != null) {
            x *= fArr[0];
            y *= fArr[1];
            z *= fArr[2];
        }
        return this.destinationConverted.xyzaToColor(x, y, z, alpha, this.destination);
    }

    /**
     * Public bridge to the private six-argument constructor, and the marker is ignored.
     * ChromaticTransform calls it with its RGB spaces as both the original and the converted pair,
     * plus a null scale.
     */
    public ColorTransform(ColorSpace colorSpace, ColorSpace colorSpace2, ColorSpace colorSpace3, ColorSpace colorSpace4, int i, float[] fArr, ConstructorMarker marker) {
        this(colorSpace, colorSpace2, colorSpace3, colorSpace4, i, fArr);
    }

    private ColorTransform(ColorSpace colorSpace, ColorSpace colorSpace2, ColorSpace colorSpace3, ColorSpace colorSpace4, int i, float[] fArr) {
        this.source = colorSpace;
        this.destination = colorSpace2;
        this.sourceConverted = colorSpace3;
        this.destinationConverted = colorSpace4;
        this.renderingIntent = i;
        this.adaptationScale = fArr;
    }

    public ColorTransform(ColorSpace colorSpace, ColorSpace colorSpace2, int i, ConstructorMarker marker) {
        this(colorSpace, colorSpace2, i);
    }

    /**
     * RGB-to-RGB transform that decodes each source channel to linear light with the source EOTF
     * and multiplies by one matrix. It then re-encodes with the destination OETF.
     */
    public static final class ChromaticTransform extends ColorTransform {
        private final float[] matrix;
        private final Rgb sourceSpace;
        private final Rgb destinationSpace;

        private ChromaticTransform(Rgb rgb, Rgb rgb2, int i) {
            super(rgb, rgb2, rgb, rgb2, i, null, null);
            this.sourceSpace = rgb;
            this.destinationSpace = rgb2;
            // The matrix depends only on the two spaces and the intent, so it is built once here
            // and reused for every color.
            this.matrix = computeMatrix(rgb, rgb2, i);
        }

        private final float[] computeMatrix(Rgb rgb, Rgb rgb2, int i) {
            // With equal white points no adaptation is needed. Source RGB to XYZ, then XYZ to
            // destination RGB, collapses into the single product of the inverse destination matrix
            // and the source matrix.
            if (ColorSpacesKt.compare(rgb.getWhitePoint(), rgb2.getWhitePoint())) {
                return ColorSpacesKt.mul3x3(rgb2.getInverseTransform(), rgb.getTransform());
            }
            float[] sourceTransform = rgb.getTransform();
            float[] inverseDestinationTransform = rgb2.getInverseTransform();
            float[] sourceXyz = rgb.getWhitePoint().toXyz();
            float[] destinationXyz = rgb2.getWhitePoint().toXyz();
            WhitePoint sourceWhitePoint = rgb.getWhitePoint();
            Illuminant illuminant = Illuminant.INSTANCE;
            // A source white that differs from the reference is adapted to it with the Bradford
            // cone transform, so that both sides meet at the reference white.
            if (!ColorSpacesKt.compare(sourceWhitePoint, illuminant.getReferenceWhitePoint())) {
                sourceTransform = ColorSpacesKt.mul3x3(ColorSpacesKt.chromaticAdaptation(Adaptation.Companion.getBradford().getTransform(), sourceXyz, illuminant.getAdaptationWhiteXyz()), rgb.getTransform());
            }
            // The destination side is adapted the same way and then inverted, to go from XYZ back
            // to RGB. For the absolute intent the source matrix is also scaled by a diagonal of
            // the white-point XYZ ratios. For example, whites of (0.9, 1.0, 1.2) and (1.0, 1.0,
            // 0.8) give (0.9, 1.0, 1.5).
            return ColorSpacesKt.mul3x3(!ColorSpacesKt.compare(rgb2.getWhitePoint(), illuminant.getReferenceWhitePoint()) ? ColorSpacesKt.inverse3x3(ColorSpacesKt.mul3x3(ColorSpacesKt.chromaticAdaptation(Adaptation.Companion.getBradford().getTransform(), destinationXyz, illuminant.getAdaptationWhiteXyz()), rgb2.getTransform())) : inverseDestinationTransform,
                    RenderIntent.areEqual(i, RenderIntent.INSTANCE.getAbsolute()) ? ColorSpacesKt.mul3x3Diag(new float[]{sourceXyz[0] / destinationXyz[0], sourceXyz[1] / destinationXyz[1], sourceXyz[2] / destinationXyz[2]}, sourceTransform) : sourceTransform);
        }

        @Override
        public long transform(long color) {
            float red = Color.getRed(color);
            float green = Color.getGreen(color);
            float blue = Color.getBlue(color);
            float alpha = Color.getAlpha(color);
            // The channels must be linear before the matrix is applied, since the matrix maps
            // linear values only.
            float linearRed = (float) this.sourceSpace.getEotfFunc().invoke(red);
            float linearGreen = (float) this.sourceSpace.getEotfFunc().invoke(green);
            float linearBlue = (float) this.sourceSpace.getEotfFunc().invoke(blue);
            float[] fArr = this.matrix;
            // column-major 3x3 matrix times the linear RGB vector
            float outRed = fArr[0] * linearRed + fArr[3] * linearGreen + fArr[6] * linearBlue;
            float outGreen = fArr[1] * linearRed + fArr[4] * linearGreen + fArr[7] * linearBlue;
            float outBlue = fArr[2] * linearRed + fArr[5] * linearGreen + fArr[8] * linearBlue;
            // Each channel is re-encoded with the destination's transfer function. Alpha is
            // carried over unchanged.
            return ColorKt.Color((float) this.destinationSpace.getOetfFunc().invoke(outRed), (float) this.destinationSpace.getOetfFunc().invoke(outGreen), (float) this.destinationSpace.getOetfFunc().invoke(outBlue), alpha, this.destinationSpace);
        }

        public ChromaticTransform(Rgb rgb, Rgb rgb2, int i, ConstructorMarker marker) {
            this(rgb, rgb2, i);
        }
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Static wrapper that lets the ColorTransform constructor reach the private
         * computeAdaptation.
         */
        public static final float[] adaptationFor(Companion companion, ColorSpace colorSpace, ColorSpace colorSpace2, int i) {
            return companion.computeAdaptation(colorSpace, colorSpace2, i);
        }

        private final float[] computeAdaptation(ColorSpace colorSpace, ColorSpace colorSpace2, int i) {
            // Only the absolute intent scales colors. Every other intent returns null, and
            // transform then skips scaling.
            if (!RenderIntent.areEqual(i, RenderIntent.INSTANCE.getAbsolute())) {
                return null;
            }
            long sourceModel = colorSpace.getModel();
            ColorModel.Companion companion = ColorModel.Companion;
            boolean sourceIsRgb = ColorModel.areEqual(sourceModel, companion.getRgb());
            boolean destinationIsRgb = ColorModel.areEqual(colorSpace2.getModel(), companion.getRgb());
            // a scale is only needed when exactly one side is RGB
            if (sourceIsRgb && destinationIsRgb) {
                return null;
            }
            if (!sourceIsRgb && !destinationIsRgb) {
                return null;
            }
            // The single RGB side supplies its own white point, and the other side uses the
            // reference white XYZ. The cast relies on an RGB-model space being an Rgb instance.
            Rgb rgb = (Rgb) (sourceIsRgb ? colorSpace : colorSpace2);
            float[] sourceXyz = sourceIsRgb ? rgb.getWhitePoint().toXyz() : Illuminant.INSTANCE.getReferenceWhiteXyz();
            float[] destinationXyz = destinationIsRgb ? rgb.getWhitePoint().toXyz() : Illuminant.INSTANCE.getReferenceWhiteXyz();
            // The ratio is source over destination per component. A source RGB white of (0.9, 1.0,
            // 1.2) against a reference of (1.0, 1.0, 0.8) gives (0.9, 1.0, 1.5), and an RGB
            // destination gives the reciprocals.
            return new float[]{sourceXyz[0] / destinationXyz[0], sourceXyz[1] / destinationXyz[1], sourceXyz[2] / destinationXyz[2]};
        }

        /**
         * With the auto intent the base constructor builds no adaptation scale.
         */
        public final ColorTransform createIdentity(ColorSpace colorSpace) {
            int intent = RenderIntent.INSTANCE.getAuto();
            return new IdentityColorTransform(colorSpace, intent);
        }

        private Companion() {
        }
    }
}
