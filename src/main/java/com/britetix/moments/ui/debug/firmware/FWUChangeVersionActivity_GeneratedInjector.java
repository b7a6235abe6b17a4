/*
 * Entry point a Hilt component implements to inject an FWUChangeVersionActivity's fields.
 */
package com.britetix.moments.ui.debug.firmware;

public interface FWUChangeVersionActivity_GeneratedInjector {
  void injectFWUChangeVersionActivity(FWUChangeVersionActivity fWUChangeVersionActivity);
}
