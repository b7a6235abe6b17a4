/*
 * Declares the one method a component uses to fill a GlobalSettingsActivity's fields.
 */
package com.britetix.moments.ui.globalsettings;

public interface GlobalSettingsActivity_GeneratedInjector {
  void injectGlobalSettingsActivity(GlobalSettingsActivity globalSettingsActivity);
}
