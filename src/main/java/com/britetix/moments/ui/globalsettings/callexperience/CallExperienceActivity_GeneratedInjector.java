/*
 * Declares the component method that fills CallExperienceActivity's injected fields.
 */
package com.britetix.moments.ui.globalsettings.callexperience;

public interface CallExperienceActivity_GeneratedInjector {
  void injectCallExperienceActivity(CallExperienceActivity callExperienceActivity);
}
