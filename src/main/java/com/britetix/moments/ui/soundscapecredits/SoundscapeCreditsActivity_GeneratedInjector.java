/*
 * Injection entry point the activity component must implement for SoundscapeCreditsActivity.
 */
package com.britetix.moments.ui.soundscapecredits;

public interface SoundscapeCreditsActivity_GeneratedInjector {
    void injectSoundscapeCreditsActivity(SoundscapeCreditsActivity soundscapeCreditsActivity);
}
