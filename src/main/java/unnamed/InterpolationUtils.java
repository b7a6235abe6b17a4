/*
 * Interpolation helpers for text style parts built on ejb.d, which receives the start value, the
 * stop value and the fraction.
 */
package unnamed;

public abstract class InterpolationUtils {
    public static final m19 newStateWrapper(f19 spanStyle, p09 platformParagraphStyle) {
        return new m19(spanStyle, platformParagraphStyle);
    }

    public static final p09 lerpAppearance(p09 start, p09 stop, float fraction) {
        // When both ends have the same c() value, start is returned unchanged. Otherwise both the
        // b() value and the c() flag are interpolated and a new p09 is built.
        if (start.c() == stop.c()) {
            return start;
        }
        ga3 emojiSupportMatch = (ga3) ejb.d(
                ga3.d(start.b()),
                ga3.d(stop.b()),
                fraction
        );
        return new p09(
                emojiSupportMatch.j(),
                ((Boolean) ejb.d(
                        Boolean.valueOf(start.c()),
                        Boolean.valueOf(stop.c()),
                        fraction
                )).booleanValue(),
                null
        );
    }

    public static final f19 lerpFrame(f19 spanStyleInputStart, f19 spanStyleInputStop, float fraction) {
        return spanStyleInputStart;
    }
}
