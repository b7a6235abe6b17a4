package com.britetix.moments.ui.home.momentspage.smartsound.settings;

/**
 * Declares the one method a component uses to fill a SmartSoundSettingsActivity's fields.
 */
public interface SmartSoundSettingsActivity_GeneratedInjector {
  void injectSmartSoundSettingsActivity(SmartSoundSettingsActivity smartSoundSettingsActivity);
}
