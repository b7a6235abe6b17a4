/*
 * Contract for a node in a host tree, extending vd7 with parent access, listener, attributes and
 * lifecycle callbacks.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface ViewHost extends vd7 {
   void setListener(Function1 listener);

   ViewHost getParent();

   void onDetach();

   wc8 getTreeState();

   boolean isEnabled();

   Map getAttributes();

   ub getHandler();

   void requestLayout();

   void onDestroy();
}
