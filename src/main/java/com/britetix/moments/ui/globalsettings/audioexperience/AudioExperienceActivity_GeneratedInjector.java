/*
 * Declares the component method that fills AudioExperienceActivity's injected fields.
 */
package com.britetix.moments.ui.globalsettings.audioexperience;

public interface AudioExperienceActivity_GeneratedInjector {
  void injectAudioExperienceActivity(AudioExperienceActivity audioExperienceActivity);
}
