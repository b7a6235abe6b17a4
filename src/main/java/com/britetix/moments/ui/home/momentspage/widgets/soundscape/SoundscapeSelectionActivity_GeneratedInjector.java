/*
 * Declares one method that injects the fields of a SoundscapeSelectionActivity.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape;

public interface SoundscapeSelectionActivity_GeneratedInjector {
  void injectSoundscapeSelectionActivity(SoundscapeSelectionActivity soundscapeSelectionActivity);
}
