/*
 * Declares the method that fills a LogcatActivity's fields, which Hilt_LogcatActivity calls on its
 * component.
 */
package com.britetix.moments.ui.debug.logcat;

public interface LogcatActivity_GeneratedInjector {
  void injectLogcatActivity(LogcatActivity logcatActivity);
}
