/*
 * Composable that returns DarkThemeHelper.isDarkTheme's result, wrapping the call in trace start
 * and end events only while a composition trace is in progress.
 */
package unnamed;

public abstract class DarkThemeKt {
   public static final boolean isSystemInDarkTheme(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1100791446, changed, -1, "androidx.compose.foundation.isSystemInDarkTheme (DarkTheme.kt:36)");
      }

      boolean darkTheme = DarkThemeHelper.isDarkTheme(composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return darkTheme;
   }
}
