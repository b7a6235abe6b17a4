/*
 * Prepares text for measurement. The constructor sets up a paint at the density, resolves the base
 * typeface with tec.a, adds a whole-text typeface span when one comes back, builds the styled text
 * through ri.a and wraps it in ml6 with the line limit. Typeface lookups go through
 * resolveTypeface, which records non-rvc.b results in a chain of lvc objects. a() checks that
 * chain and the font padding condition, and c() and d() read their values from ml6.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextLayoutHolder implements tr8 {

    private final String text;
    private final rfc textStyle;
    private final List spans;
    private final List placeholders;
    private final b94.b fontFamilyResolver;
    private final dq2 density;
    private final rk textPaint;
    private lvc typefaceResult;
    private final boolean useFallbackSpacing;
    private final ml6 layoutHolder;
    private final CharSequence layoutText;
    private final int lineLimit;

    public TextLayoutHolder(
            String text,
            rfc textStyle,
            List spans,
            List placeholders,
            b94.b fontFamilyResolver,
            dq2 density) {
        this.text = text;
        this.textStyle = textStyle;
        this.spans = spans;
        this.placeholders = placeholders;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.textPaint = new rk(1, this.density.getDensity());
        boolean usesFontPadding = ui.b(this.textStyle);
        // This is true only when ui.b accepts the style and the x93 flag is also true. When ui.b
        // fails, the flag is not read at all.
        boolean usesFontPadding2 = !usesFontPadding ? false : ((Boolean) x93.a.a().getValue()).booleanValue();
        this.useFallbackSpacing = usesFontPadding2;
        this.lineLimit = ui.d(this.textStyle.B(), this.textStyle.u());

        // The loader is handed to both tec.a and ri.a, and every lookup it makes goes through
        // resolveTypeface, which may replace typefaceResult.
        xe4 typefaceLoader = (family, weight, style, synthesis) -> {
            return TextLayoutHolder.resolveTypeface(this, (b94) family, (ga4) weight, (aa4) style, (ba4) synthesis);
        };

        tec.e(this.textPaint, this.textStyle.E());
        cjb baseTypeface = this.textStyle.M();
        // Looks for a span whose g() is a cjb. The iterator is set to null when the search runs
        // out, so a non-null iterator afterwards means such a span exists.
        Iterator iterator = spans.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                iterator = null;
                break;
            }
            Object next = iterator.next();
            ho.d range = (ho.d) next;
            if (range.g() instanceof cjb) {
                break;
            }
        }
        boolean typefaceInSpans = iterator != null;

        cjb typefaceInSpans2 = tec.a(this.textPaint, baseTypeface, typefaceLoader, this.density, typefaceInSpans);

        List spans2 = this.spans;
        // Example: with 2 original spans the new list holds 3. The typeface span covering 0 to the
        // text length comes at index 0, followed by the originals shifted by one.
        if (typefaceInSpans2 != null) {
            int spanCount = spans2.size() + 1;
            List newSpans = new ArrayList(spanCount);
            for (int i = 0; i < spanCount; ++i) {
                if (i == 0) {
                    newSpans.add(
                            new ho.d(typefaceInSpans2, 0, this.text.length()));
                } else {
                    newSpans.add(this.spans.get(i - 1));
                }
            }
            spans2 = newSpans;
        }

        // The layout text is built from the possibly extended span list, not from this.spans.
        this.layoutText =
                ri.a(
                        this.text,
                        this.textPaint.getTextSize(),
                        this.textStyle,
                        spans2,
                        this.placeholders,
                        this.density,
                        typefaceLoader,
                        this.useFallbackSpacing);

        ml6 mlLayout = new ml6(this.layoutText, this.textPaint, this.lineLimit);
        this.layoutHolder = mlLayout;
    }

    public static Typeface resolveTypeface(
            TextLayoutHolder holder, b94 fontFamily, ga4 weight, aa4 style, ba4 synthesis) {
        trb result =
                holder.fontFamilyResolver.a(fontFamily, weight, style.i(), synthesis.m());
        // A result that is not rvc.b is wrapped in a new lvc linked to the previous one, and that
        // lvc supplies the Typeface. An rvc.b result returns its value without touching the chain.
        if (!(result instanceof rvc.b)) {
            lvc current = new lvc(result, holder.typefaceResult);
            holder.typefaceResult = current;
            return current.a();
        }
        Object resolved = ((rvc.b) result).getValue();
        return (Typeface) resolved;
    }

    @Override
    public boolean a() {
        lvc typefaceResult = this.typefaceResult;
        // If no lookup has produced a non-rvc.b result yet, typefaceResult is still null and
        // counts as false.
        boolean fontListResolved = typefaceResult != null ? typefaceResult.b() : false;
        return fontListResolved || (!this.useFallbackSpacing && ui.b(this.textStyle) &&
                ((Boolean) x93.a.a().getValue()).booleanValue());
    }

    @Override
    public float c() {
        return this.layoutHolder.h();
    }

    @Override
    public float d() {
        return this.layoutHolder.i();
    }

    public final CharSequence getLayoutText() {
        return this.layoutText;
    }

    public final ml6 getTextLayout() {
        return this.layoutHolder;
    }

    public final rfc getTextStyle() {
        return this.textStyle;
    }

    public final int getMaxLines() {
        return this.lineLimit;
    }

    public final rk getTextPaint() {
        return this.textPaint;
    }
}
