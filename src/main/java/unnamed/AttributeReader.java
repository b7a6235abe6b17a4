/*
 * Contract for reading attributes from a Context and an AttributeSet, with an extra float argument
 * passed through.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public interface AttributeReader {
    void readAttributes(Context context, AttributeSet attributeSet, float f);
}
