package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider extends m5c {

    /**
     * Returns the drawable.
     *
     * @return the drawable.
     */
    Drawable getDrawable();

}
