/*
 * Exposes a view and a suspending bind step that takes a continuation.
 */
package unnamed;

import android.view.View;
import kotlin.coroutines.Continuation;

public interface ViewBinder {
    View getView();

    Object bind(BindingTarget target, Continuation continuation);
}
