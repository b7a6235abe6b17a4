/*
 * Resolves Android Typefaces from an optional family name, a ga4 weight and an int style, with
 * both o19 entry points funnelling into one private helper. With no family name and one specific
 * style and weight pairing, the helper returns Typeface.DEFAULT. Otherwise it creates a typeface
 * from the family or the default, then applies the weight's numeric value and an italic flag
 * derived from the style.
 */
package unnamed;

import android.graphics.Typeface;

final class DefaultTypefaceResolver implements o19 {
    private final Typeface resolveTypeface(String familyName, ga4 weight, int style) {
        aa4.a styles = aa4.b;
        if (aa4.f(style, styles.b()) && lq5.e(weight, ga4.w.d())) {
            if (familyName == null || familyName.length() == 0) {
                return Typeface.DEFAULT;
            }
        }
        Typeface typeface = Typeface.DEFAULT;
        if (familyName != null) {
            // Style 0 is Typeface.NORMAL; weight and italic are applied by the next call.
            typeface = Typeface.create(familyName, 0);
        }
        return Typeface.create(typeface, weight.w(), aa4.f(style, styles.a()));
    }

    @Override // unnamed.o19
    public Typeface a(ga4 weight, int style) {
        return resolveTypeface((String) null, weight, style);
    }

    @Override // unnamed.o19
    public Typeface b(bk4 family, ga4 weight, int style) {
        return resolveTypeface(family.m(), weight, style);
    }
}
