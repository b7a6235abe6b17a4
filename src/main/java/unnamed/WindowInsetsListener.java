package unnamed;

import android.view.View;

/**
 * This interface has one abstract method, so a lambda can implement it.
 */
public interface WindowInsetsListener {

  /** Called to process the given {@code insets}. */
  ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
