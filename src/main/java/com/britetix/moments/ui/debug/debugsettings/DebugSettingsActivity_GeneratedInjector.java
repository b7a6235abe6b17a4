/*
 * Entry point a Hilt component implements to inject a DebugSettingsActivity's fields.
 */
package com.britetix.moments.ui.debug.debugsettings;

public interface DebugSettingsActivity_GeneratedInjector {
  void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity);
}
