/*
 * Sets an Outline's path from a zt8 only when it is an xi, using its u(); any other kind goes to
 * q4b.a with a message.
 */
package unnamed;

import android.graphics.Outline;

public final class OutlineHelper {

    public static final OutlineHelper INSTANCE = new OutlineHelper();

    private OutlineHelper() {
    }

    public final void applyPath(Outline outline, zt8 path) {
        if (path instanceof xi) {
            outline.setPath(((xi) path).u());
        } else {
            q4b.a("Unable to obtain android.graphics.Path");
        }
    }
}
