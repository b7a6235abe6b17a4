/*
 * Computes how far an ellipsized line must be shifted so its text and ellipsis sit inside the
 * layout width, only when xdc.m accepts the line. Left-to-right lines whose left edge is negative
 * get a positive shift, and right-to-left lines whose right edge passes the width get a negative
 * one. The $default variants match the plain ones, except that they use layout.getPaint() when bit
 * 2 of mask is set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisLayoutUtils {

    public static float getEllipsisOffsetLeft$default(Layout layout, int i, Paint textPaint, int mask, Object obj) {
        float f = 0.0F;
        // Bit 2 of mask means no paint was supplied, so the layout's own paint measures the
        // ellipsis.
        if ((mask & 2) != 0) {
            textPaint = layout.getPaint();
        }
        float lineLeft = layout.getLineLeft(i);
        if (xdc.m(layout, i) && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0F) {
            int start =
                    layout.getLineStart(i)
                            + layout.getEllipsisStart(i);
            // This is the width from the line's left edge to where the ellipsis starts, plus the
            // width of the ellipsis glyph.
            float primaryHorizontal = (layout.getPrimaryHorizontal(start) - lineLeft) + textPaint.measureText("…");
            if (layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER) {
                // Centered paragraphs split the free space in half. Example: with lineLeft -10,
                // layout width 200 and measured width 150, the result is 10 + 25 = 35. Otherwise
                // it is 10 + 50 = 60.
                f = (Math.abs(lineLeft) + ((layout.getWidth() - primaryHorizontal) / 2)) - 0.0F;
            } else {
                f = (Math.abs(lineLeft) + (layout.getWidth() - primaryHorizontal)) - 0.0F;
            }
        }
        return f;
    }

    public static final float getEllipsisOffsetLeft(Layout layout, int i, Paint textPaint) {
        float lineLeft = layout.getLineLeft(i);
        // Only left-to-right paragraphs (direction 1) whose line starts left of zero are shifted,
        // and every other case returns 0.
        if (xdc.m(layout, i) &&
                layout.getParagraphDirection(i) == 1 &&
                lineLeft < 0.0F) {
            int start =
                    layout.getLineStart(i)
                            + layout.getEllipsisStart(i);
            float primaryHorizontal = layout.getPrimaryHorizontal(start);
            float width = (primaryHorizontal - lineLeft) + textPaint.measureText("…");
            return layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER ?
                    (Math.abs(lineLeft) + ((layout.getWidth() - width) / 2)) - 0.0F :
                    (Math.abs(lineLeft) + (layout.getWidth() - width)) - 0.0F;
        } else {
            return 0.0F;
        }
    }

    public static float getEllipsisOffsetRight$default(Layout layout, int i, Paint textPaint, int mask, Object obj) {
        float startPadding = 0.0F;
        if ((mask & 2) != 0) {
            textPaint = layout.getPaint();
        }
        if (xdc.m(layout, i) &&
                layout.getParagraphDirection(i) == -1 &&
                layout.getWidth() < layout.getLineRight(i)) {
            int start =
                    layout.getLineStart(i)
                            + layout.getEllipsisStart(i);
            float primaryHorizontal = layout.getPrimaryHorizontal(start);
            // This is the span from the ellipsis start to the line's right edge, plus the width of
            // the ellipsis glyph.
            float width = (layout.getLineRight(i) - primaryHorizontal) + textPaint.measureText("…");
            // The result is negative and moves the text left. Example: with layout width 200,
            // lineRight 210 and measured width 150, a centered line gives -10 - 25 = -35, and any
            // other alignment gives -10 - 50 = -60.
            return layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER ?
                    (layout.getWidth() - layout.getLineRight(i)) -
                            ((layout.getWidth() - width) / 2) - 0.0F :
                    (layout.getWidth() - layout.getLineRight(i)) -
                            (layout.getWidth() - width) - 0.0F;
        } else {
            return startPadding;
        }
    }

    public static final float getEllipsisOffsetRight(Layout layout, int i, Paint textPaint) {
        if (xdc.m(layout, i) &&
                layout.getParagraphDirection(i) == -1 &&
                layout.getWidth() < layout.getLineRight(i)) {
            int start =
                    layout.getLineStart(i)
                            + layout.getEllipsisStart(i);
            float primaryHorizontal = layout.getPrimaryHorizontal(start);
            float width = (layout.getLineRight(i) - primaryHorizontal) + textPaint.measureText("…");
            return layout.getParagraphAlignment(i) == Layout.Alignment.ALIGN_CENTER ?
                    (layout.getWidth() - layout.getLineRight(i)) -
                            ((layout.getWidth() - width) / 2) - 0.0F :
                    (layout.getWidth() - layout.getLineRight(i)) -
                            (layout.getWidth() - width) - 0.0F;
        } else {
            return 0.0F;
        }
    }
}
