/*
 * computeRadius halves PointMath.distance of the packed width and height and, when extended, adds
 * extraPadding converted with density.toPx.
 */
package unnamed;

public abstract class RadiusCalculator {

    private static final float extraPadding = Dimensions.dp(10f);

    public static final float computeRadius(DensityScope density, boolean extended, long size) {
        float r = PointMath.distance(PointPacking.pack(SizeUtils.width(size), SizeUtils.height(size))) / 2f;
        if (extended) {
            return r + density.toPx(extraPadding);
        } else {
            return r;
        }
    }

    /**
     * For example, width 200 and height 100 give 200 × 0.3 = 60.
     */
    public static final float computeMaxRadius(long size) {
        return Math.max(SizeUtils.width(size), SizeUtils.height(size)) * 0.3f;
    }

}
