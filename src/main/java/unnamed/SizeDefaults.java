/*
 * Singleton of fixed UI defaults, all computed once in the static initializer: dimensions through
 * a23.p, long values through cgc.i and cgc.h, plus a palette, a shape and a mode. buildTile
 * combines several of these with a caller-supplied value into an rfc.
 */
package unnamed;

public final class SizeDefaults {
    /**
     * All state is static; this one instance exists only so callers can reach the getters as
     * instance methods.
     */
    public static final SizeDefaults INSTANCE = new SizeDefaults();
    private static final float borderWidth;
    private static final int defaultMode;
    private static final ga4 defaultShape;
    private static final float gapSmall;
    private static final float iconPadding;
    private static final float innerPadding;
    private static final long longDuration;
    private static final float outerPadding;
    private static final qb.c palette;
    private static final float panelHeight;
    private static final float rowHeight;
    private static final long shortDuration;
    private static final float spacing;
    private static final float strokeWidth;
    private static final long threshold;
    private static final float tileWidth;

    private SizeDefaults() {
    }

    static {
        tileWidth = a23.p(112.0F);
        panelHeight = a23.p(280.0F);
        rowHeight = a23.p(48.0F);
        strokeWidth = a23.p(3.0F);
        gapSmall = a23.p(4.0F);
        palette = qb.a_4.i();
        defaultMode = v6c.b.f();
        iconPadding = a23.p(12.0F);
        innerPadding = a23.p(8.0F);
        spacing = a23.p(24.0F);
        borderWidth = a23.p(1.0F);
        outerPadding = a23.p(8.0F);
        shortDuration = cgc.i(14);
        defaultShape = ga4.w.c();
        longDuration = cgc.i(20);
        threshold = cgc.h(0.1F);
    }

    public final float getPanelHeight() {
        return panelHeight;
    }

    public final float getTileWidth() {
        return tileWidth;
    }

    public final float getGapSmall() {
        return gapSmall;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getOuterPadding() {
        return outerPadding;
    }

    public final float getIconPadding() {
        return iconPadding;
    }

    public final float getSpacing() {
        return spacing;
    }

    public final qb.c getPalette() {
        return palette;
    }

    public final float getRowHeight() {
        return rowHeight;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getInnerPadding() {
        return innerPadding;
    }

    /**
     * Only fraction varies between calls. Every other argument is a static field from above or a
     * fixed null or zero constant, so equal fractions produce identical argument lists.
     */
    public final rfc buildTile(long fraction) {
        long size = shortDuration;
        ga4 shape = defaultShape;
        return new rfc(fraction, size, shape, null, null, null, null, threshold, null, null, null, 0L, null, null, null,
                defaultMode, 0, longDuration, null, null, null, 0, 0, null, 16613240, null);
    }
}
