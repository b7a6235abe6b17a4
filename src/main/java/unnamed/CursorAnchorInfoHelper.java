/*
 * Adds to a CursorAnchorInfo builder the bounds of each text line in the visible area, from the
 * line at its top to the line at its bottom inclusive, and returns the same builder. An empty area
 * adds nothing.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

final class CursorAnchorInfoHelper {
    public static final CursorAnchorInfoHelper instance = new CursorAnchorInfoHelper();

    private CursorAnchorInfoHelper() {
    }

    public static final CursorAnchorInfo.Builder addVisibleLines(
            CursorAnchorInfo.Builder builder, TextLayout layout, VisibleArea area) {
        if (!area.isEmpty()) {
            int firstLine = layout.getLineForVerticalPosition(area.getTop());
            int lastLine = layout.getLineForVerticalPosition(area.getBottom());
            // If the bottom maps to an earlier line than the top, no bounds are added.
            if (firstLine <= lastLine) {
                while (true) {
                    builder.addVisibleLineBounds(layout.getLineLeft(firstLine), layout.getLineTop(firstLine),
                            layout.getLineRight(firstLine), layout.getLineBottom(firstLine));
                    if (firstLine == lastLine) {
                        break;
                    }
                    firstLine++;
                }
            }
        }
        return builder;
    }
}
