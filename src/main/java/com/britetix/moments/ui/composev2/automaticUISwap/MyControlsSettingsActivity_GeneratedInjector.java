/*
 * Lets the activity component inject fields into a MyControlsSettingsActivity.
 */
package com.britetix.moments.ui.composev2.automaticUISwap;

public interface MyControlsSettingsActivity_GeneratedInjector {
  void injectMyControlsSettingsActivity(MyControlsSettingsActivity myControlsSettingsActivity);
}
