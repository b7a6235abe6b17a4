/*
 * A Hilt component contract that injects dependencies into a SoundscapePlayerService instance.
 */
package com.britetix.moments.soundscapes;

public interface SoundscapePlayerService_GeneratedInjector {
  void injectSoundscapePlayerService(SoundscapePlayerService soundscapePlayerService);
}
