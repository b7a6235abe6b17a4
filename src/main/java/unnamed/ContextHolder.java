/*
 * Exposes an Android Context through a matching getter and setter.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder {

    Context getContext();

    void setContext(Context context);
}
