/*
 * Text style helpers: they build a style result from optional span and paragraph parts,
 * interpolate and resolve a ParagraphStyle, and turn the relative Start and End alignments into
 * direction-specific ones.
 */
package unnamed;

public abstract class TextStyleUtils {
    public static final TextStyleResult makeTextStyle(SpanStyleInput spanStyle,
                                                      PlatformParagraphStyle paragraphStyle) {
        return makeTextStyleOrNull(spanStyle, paragraphStyle);
    }

    // null when neither style is given
    private static final TextStyleResult makeTextStyleOrNull(SpanStyleInput spanStyle, PlatformParagraphStyle paragraphStyle) {
        if ((spanStyle == null) && (paragraphStyle == null))
            return null;
        else
            return InterpolationUtils.newStateWrapper(spanStyle, paragraphStyle);
    }


    /**
     * Interpolates the span part and the paragraph part separately with the same fraction, then
     * rebuilds the style from the two results; both arguments are dereferenced, so neither may be
     * null.
     */
    public static final ParagraphStyle lerpParagraphStyle(ParagraphStyle start, ParagraphStyle stop, float fraction) {
        return new ParagraphStyle(LerpUtils.lerpSpan(start.getSpanPart(), stop.getSpanPart(), fraction), StyleMerger.lerp(start.getParagraphPart(), stop.getParagraphPart(), fraction));
    }

    /**
     * Resolves the span part, passes the paragraph part with layoutDirection to
     * StyleMerger.applyDensity, and keeps the platform style as it is.
     */
    public static final ParagraphStyle mergeParagraphStyle(ParagraphStyle style, LayoutDirection layoutDirection) {
        return new ParagraphStyle(LerpUtils.resolveSpan(style.getSpanStyle()),
                StyleMerger.applyDensity(style.getParagraphStyle(), layoutDirection), style.getPlatformStyle());
    }

    /**
     * Only Start and End are rewritten: Start under Rtl becomes getStartRtl() and End under Ltr
     * becomes getEndLtr(); any other alignment comes back unchanged. In the default branches, 0 is
     * returned only if unexpectedValue returns.
     */
    public static final int resolveTextAlignment(LayoutDirection layoutDirection, int textAlign) {
        TextAlign.Companion alignments = TextAlign.Companion;
        if (TextAlign.isEqual(textAlign, alignments.getStart()))
            switch (layoutDirection) {
                case Ltr:
                    return alignments.getStartLtr();
                case Rtl:
                    return alignments.getStartRtl();
                default:
                    ErrorThrower3.unexpectedValue();
                    return 0;
            }
        if (TextAlign.isEqual(textAlign, alignments.getEnd())) {
            switch (layoutDirection) {
                case Ltr:
                    return alignments.getEndLtr();
                case Rtl:
                    return alignments.getEndRtl();
                default:
                    ErrorThrower3.unexpectedValue();
                    return 0;
            }
        }
        return textAlign;
    }
}
