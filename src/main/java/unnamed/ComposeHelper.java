/*
 * Sets Compose content on an activity. It reuses a ComposeView already at the root of the content
 * frame; otherwise it creates one, fills in any missing view-tree owners on the decor view, and
 * installs the new view with wrap-content layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelper {
   /**
    * Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT.
    */
   private static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

   /**
    * Default-argument bridge: when bit 0 of mask is set, parent was omitted and becomes null.
    * marker is not read.
    */
   public static void setActivityContent$default(ComponentActivity activity, CompositionContext parent, Function2 content, int mask, Object marker) {
      if ((mask & 1) != 0) {
         parent = null;
      }

      setActivityContent(activity, parent, content);
   }

   public static final void setActivityContent(ComponentActivity activity, CompositionContext parent, Function2 content) {
      // Only child 0 of android.R.id.content is checked, so a ComposeView anywhere else in the
      // tree is not reused.
      View firstChild = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView existingComposeView;
      if (firstChild instanceof ComposeView) {
         existingComposeView = (ComposeView) firstChild;
      } else {
         existingComposeView = null;
      }

      if (existingComposeView != null) {
         existingComposeView.setParentCompositionContext(parent);
         existingComposeView.setContent(content);
         return;
      }

      ComposeView composeView = new ComposeView(activity, null, 0);
      composeView.setParentCompositionContext(parent);
      composeView.setContent(content);
      // Owners are set before setContentView attaches the view. Each is set only where the decor
      // view has none, so existing owners are kept.
      setViewTreeOwners(activity);
      activity.setContentView(composeView, wrapContentParams);
   }

   private static final void setViewTreeOwners(ComponentActivity activity) {
      View decorView = activity.getWindow().getDecorView();
      if (ViewTreeLifecycleOwner.get(decorView) == null) {
         ViewTreeLifecycleOwner.set(decorView, activity);
      }

      if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
         ViewTreeViewModelStoreOwner.set(decorView, activity);
      }

      if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
         ViewTreeSavedStateRegistryOwner.set(decorView, activity);
      }

   }
}
