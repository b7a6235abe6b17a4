/*
 * Extends InputConnection with one extra no-argument method, finishComposing.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface ActionInputConnection extends InputConnection {
    public void finishComposing();
}
