/*
 * Declares the call that injects a SoundModeCarouselActivity's members.
 */
package com.britetix.moments.ui.soundmodecarousel;

public interface SoundModeCarouselActivity_GeneratedInjector {
  void injectSoundModeCarouselActivity(SoundModeCarouselActivity soundModeCarouselActivity);
}
