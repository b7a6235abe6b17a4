package unnamed;

import java.util.Map;

/**
 * Host contract covering parent, tree state, attributes, handler and lifecycle callbacks.
 */
public interface ViewHost extends vd7 {
   void setListener(fe4 listener);

   ViewHost getParent();

   void onDetach();

   wc8 getTreeState();

   boolean isEnabled();

   Map getAttributes();

   ub getHandler();

   void requestLayout();

   void onDestroy();
}
