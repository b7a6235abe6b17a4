/*
 * Measures rich text by splitting it into style ranges and measuring each range on its own. The
 * overall width and height are the largest width and largest height over those ranges, computed
 * lazily. The constructor builds measuredItems eagerly, and the lazy getters and hasChanges() then
 * read from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyledTextMeasurer implements TextMeasure {
    private final List fontVariants;
    private final Lazy heightLazy;
    private final List measuredItems;
    /**
     * Holds the full paragraph; each range's text is sliced out of it by start and end.
     */
    private final RichText typeface;
    private final Lazy widthLazy;

    public StyledTextMeasurer(RichText paragraphSegment, ParagraphStyle baseStyle, List fontVariants, FontLoader fontLoader, FontFamilies.Resolver textPaintExecutor) {
        this.typeface = paragraphSegment;
        this.fontVariants = fontVariants;
        LazyMode lazyMode = LazyMode.NONE;
        // The lambdas read measuredItems, which is only assigned at the end of the constructor.
        // They must stay deferred and must not be read before construction finishes.
        this.heightLazy = LazyFactory.lazy(lazyMode, () -> maxHeightOf(this));
        this.widthLazy = LazyFactory.lazy(lazyMode, () -> maxWidthOf(this));
        BlockStyle defaultStyle = baseStyle.toBlockStyle();
        // Splits the paragraph into ranges, each carrying a BlockStyle item, against the default
        // style from baseStyle.
        List ranges = RichTexts.styleRanges(paragraphSegment, defaultStyle);
        StyledTextMeasurer styledTextMeasurer = this;
        List list = new ArrayList(ranges.size());
        int size = ranges.size();
        // Each range's text and its font variants are sliced with the same start and end, so text
        // and fonts stay aligned. The text is measured with baseStyle carrying the range's merged
        // block style, and null spans become an empty list. The measure is stored with its start
        // and end.
        for (int i = 0; i < size; i++) {
            RichText.Range range = (RichText.Range) ranges.get(i);
            RichText segment = RichTexts.subText(styledTextMeasurer.getTypeface(), range.getStart(), range.getEnd());
            List spans = segment.getSpans();
            list.add(new MeasuredRange(TextMeasures.measure(segment.getText(), baseStyle.withBlockStyle(styledTextMeasurer.mergeStyle((BlockStyle) range.getItem(), defaultStyle)), spans == null ? CollectionsJVM.emptyList() : spans, fontLoader, textPaintExecutor, RangeLists.slice(styledTextMeasurer.getFontVariants(), range.getStart(), range.getEnd())), range.getStart(), range.getEnd()));
        }
        this.measuredItems = list;
    }

    /**
     * Finds the tallest range by a linear scan. For example, heights 12, 18, 15 start at 12; 18
     * replaces it because Float.compare(12, 18) < 0, and 15 does not, so 18 is returned. Ties keep
     * the earlier range. An empty list, or a winner with a null measure, yields 0.
     */
    public static final float maxHeightOf(StyledTextMeasurer styledTextMeasurer) {
        List list = styledTextMeasurer.measuredItems;
        Object obj = null;
        if (!list.isEmpty()) {
            Object obj2 = list.get(0);
            float d2 = ((MeasuredRange) obj2).getMeasure().getHeight();
            int lastIndex = CollectionsJVM.lastIndex(list);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Object obj3 = list.get(i);
                    float d3 = ((MeasuredRange) obj3).getMeasure().getHeight();
                    if (Float.compare(d2, d3) < 0) {
                        obj2 = obj3;
                        d2 = d3;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            obj = obj2;
        }
        MeasuredRange measuredRange = (MeasuredRange) obj;
        if (measuredRange != null) {
            TextMeasure measure = measuredRange.getMeasure();
            if (measure != null) {
                return measure.getHeight();
            }
        }
        return 0.0f;
    }

    /**
     * Same scan as maxHeightOf but on widths. For example, widths 40, 40, 25 keep the first 40 and
     * return 40; no ranges give 0.
     */
    public static final float maxWidthOf(StyledTextMeasurer styledTextMeasurer) {
        List list = styledTextMeasurer.measuredItems;
        Object obj = null;
        if (!list.isEmpty()) {
            Object obj2 = list.get(0);
            float c2 = ((MeasuredRange) obj2).getMeasure().getWidth();
            int lastIndex = CollectionsJVM.lastIndex(list);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Object obj3 = list.get(i);
                    float c3 = ((MeasuredRange) obj3).getMeasure().getWidth();
                    if (Float.compare(c2, c3) < 0) {
                        obj2 = obj3;
                        c2 = c3;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            obj = obj2;
        }
        MeasuredRange measuredRange = (MeasuredRange) obj;
        if (measuredRange != null) {
            TextMeasure measure = measuredRange.getMeasure();
            if (measure != null) {
                return measure.getWidth();
            }
        }
        return 0.0f;
    }

    // A range without its own alignment takes the alignment of the default style.
    private final BlockStyle mergeStyle(BlockStyle style, BlockStyle defaultStyle) {
        return !TextAlign.isSame(style.getTextAlign(), TextAlign.Companion.getUnset()) ? style : BlockStyle.copyWith(style, 0, defaultStyle.getTextAlign(), 0L, null, null, null, 0, 0, null, 509, null);
    }

    /**
     * Reports true as soon as any range's measure reports changes, and false for an empty list.
     */
    @Override
    public boolean hasChanges() {
        List list = this.measuredItems;
        for (int i = 0; i < list.size(); i++) {
            if (((MeasuredRange) list.get(i)).getMeasure().hasChanges()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getWidth() {
        // The first call runs maxWidthOf through widthLazy.
        return ((Number) this.widthLazy.getValue()).floatValue();
    }

    @Override
    public float getHeight() {
        return ((Number) this.heightLazy.getValue()).floatValue();
    }

    public final RichText getTypeface() {
        return this.typeface;
    }

    public final List getMeasuredItems() {
        return this.measuredItems;
    }

    public final List getFontVariants() {
        return this.fontVariants;
    }
}
