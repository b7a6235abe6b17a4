/*
 * Stateless helpers around Android BoringLayout: checking whether text fits the single-line boring
 * case, building such a layout through si0.a and reading its fallback line spacing flag.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

final class BoringLayoutUtils {

    public static final BoringLayoutUtils INSTANCE = new BoringLayoutUtils();

    private BoringLayoutUtils() {
    }

    public static final BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint paint,
            int width,
            Layout.Alignment alignment,
            float spacingMult,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePadding,
            boolean fallbackLineSpacing,
            TextUtils.TruncateAt truncateAt,
            int ellipsizedWidth) {
        // The arguments are reordered: fallbackLineSpacing moves from before truncateAt to the
        // last position of si0.a.
        return si0.a(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePadding, truncateAt, ellipsizedWidth, fallbackLineSpacing);
    }

    public static final BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // The true argument enables fallback line spacing for the check, and the null metrics make
        // the platform allocate a new Metrics; the result is null when the text is not boring.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static final boolean isFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }
}
