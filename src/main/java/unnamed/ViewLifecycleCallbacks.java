/*
 * A ViewListener base with no-op attach and detach callbacks, so subclasses override only the ones
 * they need.
 */
package unnamed;

import android.view.View;

public abstract class ViewLifecycleCallbacks implements ViewListener {
        @Override
        public void onViewAttached(View view) {}
        @Override
        public void onViewDetached(View view) {}
    }
