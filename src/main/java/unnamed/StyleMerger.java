/*
 * Combines text style attributes in three ways: withFallbacks overlays given values onto a style,
 * lerp interpolates between two styles, and applyDensity replaces unset values with defaults. Each
 * builds a new StyleAttributes from nine values; only withFallbacks may return the given instance,
 * when nothing would change. Paragraph styles go through two helpers, one merging and one
 * interpolating with null handling.
 */
package unnamed;

/**
 * Utility functions to merge, interpolate and resolve {@link StyleAttributes}.
 */
public abstract class StyleMerger {

    /**
     * Font size used by applyDensity when a style's size is unset, that is when its raw type is 0.
     */
    private static final long defaultValue = FontSizeValue.Companion.getDefault();

    /**
     * An argument counts as unset when it is the Unspecified constant for its kind, a size with
     * raw type 0, or null for object values. An unset argument keeps the style's own value, while
     * any other replaces it.
     */
    public static final StyleAttributes withFallbacks(StyleAttributes style, int color, int textAlign, long fontSize, FontFamilyValue fontFamily, ParagraphStyleValue paragraphStyle, TextDecorationValue textDecoration, int fontStyle, int fontSynthesis, TextIndentValue textIndent) {
        // Nothing would change: keep the given instance.
        if ((ColorValue.isSame(color, ColorValue.Companion.getUnspecified()) || ColorValue.isSame(color, style.getColor()))
                && (FontSizeValue.rawType(fontSize) == 0L || FontSizeValue.isSame(fontSize, style.getFontSize()))
                && (fontFamily == null || Equality.areEqual(fontFamily, style.getFontFamily()))
                && (TextAlignValue.isSame(textAlign, TextAlignValue.Companion.getUnspecified()) || TextAlignValue.isSame(textAlign, style.getTextAlign()))
                && (paragraphStyle == null || Equality.areEqual(paragraphStyle, style.getParagraphStyle()))
                && (textDecoration == null || Equality.areEqual(textDecoration, style.getTextDecoration()))
                && (FontStyleValue.isSame(fontStyle, FontStyleValue.Companion.getUnspecified()) || FontStyleValue.isSame(fontStyle, style.getFontStyle()))
                && (FontSynthesisValue.isSame(fontSynthesis, FontSynthesisValue.Companion.getUnspecified()) || FontSynthesisValue.isSame(fontSynthesis, style.getFontSynthesis()))
                && (textIndent == null || Equality.areEqual(textIndent, style.getTextIndent()))) {
            return style;
        }
        // Example: a size with raw type 0 keeps the style's size, while any set size is used as
        // given.
        long resolvedFontSize = FontSizeValue.rawType(fontSize) == 0L ? style.getFontSize() : fontSize;
        FontFamilyValue resolvedFontFamily = fontFamily == null ? style.getFontFamily() : fontFamily;
        int resolvedColor = ColorValue.isSame(color, ColorValue.Companion.getUnspecified()) ? style.getColor() : color;
        int resolvedTextAlign = TextAlignValue.isSame(textAlign, TextAlignValue.Companion.getUnspecified()) ? style.getTextAlign() : textAlign;
        // Unlike the other values, paragraph styles are merged rather than replaced when both are
        // present.
        ParagraphStyleValue resolvedParagraphStyle = mergeShadow(style, paragraphStyle);
        TextDecorationValue resolvedTextDecoration = textDecoration == null ? style.getTextDecoration() : textDecoration;
        int resolvedFontStyle = FontStyleValue.isSame(fontStyle, FontStyleValue.Companion.getUnspecified()) ? style.getFontStyle() : fontStyle;
        int resolvedFontSynthesis = FontSynthesisValue.isSame(fontSynthesis, FontSynthesisValue.Companion.getUnspecified()) ? style.getFontSynthesis() : fontSynthesis;
        TextIndentValue resolvedTextIndent = textIndent == null ? style.getTextIndent() : textIndent;
        return new StyleAttributes(resolvedColor, resolvedTextAlign, resolvedFontSize, resolvedFontFamily, resolvedParagraphStyle, resolvedTextDecoration, resolvedFontStyle, resolvedFontSynthesis, resolvedTextIndent, null);
    }

    /**
     * Color, alignment, decoration, font style, synthesis and indent go through lerpDiscrete,
     * while size, family and paragraph style use their own interpolation. A missing family on
     * either side is taken as the default family.
     */
    public static final StyleAttributes lerp(StyleAttributes start, StyleAttributes stop, float fraction) {
        return new StyleAttributes(((ColorValue) LerpUtils.lerpDiscrete(ColorValue.box(start.getColor()), ColorValue.box(stop.getColor()), fraction)).unbox(), ((TextAlignValue) LerpUtils.lerpDiscrete(TextAlignValue.box(start.getTextAlign()), TextAlignValue.box(stop.getTextAlign()), fraction)).unbox(), LerpUtils.lerpSize(start.getFontSize(), stop.getFontSize(), fraction), FontFamilyLerp.lerp(start.getFontFamily() != null ? start.getFontFamily() : FontFamilyValue.Companion.getDefault(), stop.getFontFamily() != null ? stop.getFontFamily() : FontFamilyValue.Companion.getDefault(), fraction), lerpNullable(start.getParagraphStyle(), stop.getParagraphStyle(), fraction), (TextDecorationValue) LerpUtils.lerpDiscrete(start.getTextDecoration(), stop.getTextDecoration(), fraction), ((FontStyleValue) LerpUtils.lerpDiscrete(FontStyleValue.box(start.getFontStyle()), FontStyleValue.box(stop.getFontStyle()), fraction)).unbox(), ((FontSynthesisValue) LerpUtils.lerpDiscrete(FontSynthesisValue.box(start.getFontSynthesis()), FontSynthesisValue.box(stop.getFontSynthesis()), fraction)).unbox(), (TextIndentValue) LerpUtils.lerpDiscrete(start.getTextIndent(), stop.getTextIndent(), fraction), null);
    }

    /**
     * Returns null only when both sides are null; otherwise a missing side becomes the default
     * paragraph style, so interpolation always gets two values.
     */
    private static final ParagraphStyleValue lerpNullable(ParagraphStyleValue start, ParagraphStyleValue stop, float fraction) {
        if (start == null && stop == null) {
            return null;
        }
        return InterpolationUtils.lerpAppearance(start == null ? ParagraphStyleValue.Companion.getDefault() : start, stop == null ? ParagraphStyleValue.Companion.getDefault() : stop, fraction);
    }

    /**
     * A null on either side returns the other unchanged, possibly null; only two non-null styles
     * are merged, with other passed to merge.
     */
    private static final ParagraphStyleValue mergeShadow(StyleAttributes style, ParagraphStyleValue other) {
        if (style.getParagraphStyle() == null) {
            return other;
        }
        if (other == null) {
            return style.getParagraphStyle();
        }
        return style.getParagraphStyle().merge(other);
    }

    /**
     * Fills each unset value with a default: color, font style and synthesis take their Default
     * constants, a zero-raw-type size takes defaultValue, and a null family or indent takes its
     * default. Alignment is resolved against density, while paragraph style and text decoration
     * pass through unchanged, even when null.
     */
    public static final StyleAttributes applyDensity(StyleAttributes style, DensityInfo density) {
        return new StyleAttributes(ColorValue.isSame(style.getColor(), ColorValue.Companion.getUnspecified()) ? ColorValue.Companion.getDefault() : style.getColor(), TextStyleUtils.resolveTextAlignment(density, style.getTextAlign()), FontSizeValue.rawType(style.getFontSize()) == 0L ? defaultValue : style.getFontSize(), style.getFontFamily() == null ? FontFamilyValue.Companion.getDefault() : style.getFontFamily(), style.getParagraphStyle(), style.getTextDecoration(), FontStyleValue.isSame(style.getFontStyle(), FontStyleValue.Companion.getUnspecified()) ? FontStyleValue.Companion.getDefault() : style.getFontStyle(), FontSynthesisValue.isSame(style.getFontSynthesis(), FontSynthesisValue.Companion.getUnspecified()) ? FontSynthesisValue.Companion.getDefault() : style.getFontSynthesis(), style.getTextIndent() == null ? TextIndentValue.Companion.getDefault() : style.getTextIndent(), null);
    }
}
