/*
 * Font service that builds an Android Typeface from a weight plus integer style and synthesis
 * values.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider extends FontService {

   Typeface createTypeface(FontWeightSpec fontWeight, int fontStyle, int fontSynthesis);
}
