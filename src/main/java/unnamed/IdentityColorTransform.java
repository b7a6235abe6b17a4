/*
 * Maps a color space onto itself, so transform returns each packed color unchanged.
 */
package unnamed;

public final class IdentityColorTransform extends ColorTransform {
    IdentityColorTransform(ColorSpace colorSpace, int i) {
        super(colorSpace, colorSpace, i, null);
    }

    @Override
    public long transform(long color) {
        return color;
    }
}
