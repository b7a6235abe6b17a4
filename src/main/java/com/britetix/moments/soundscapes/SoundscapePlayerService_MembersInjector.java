/*
 * A Dagger members injector for SoundscapePlayerService that sets its soundscapePlayerController
 * field. injectMembers asks the stored provider for a controller on each call and assigns it
 * through the static injectSoundscapePlayerController method. Other generated code can also call
 * that static method directly.
 */
package com.britetix.moments.soundscapes;

import com.britetix.moments.soundscapes.livedata.SoundscapePlayerController;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SoundscapePlayerService_MembersInjector implements MembersInjector {
  private final Provider soundscapePlayerControllerProvider;

  private SoundscapePlayerService_MembersInjector(
      Provider soundscapePlayerControllerProvider) {
    this.soundscapePlayerControllerProvider = soundscapePlayerControllerProvider;
  }

  public static MembersInjector create(
      Provider soundscapePlayerControllerProvider) {
    return new SoundscapePlayerService_MembersInjector(soundscapePlayerControllerProvider);
  }

  public void injectMembers(SoundscapePlayerService instance) {
    // The provider is read on every injection, so whether instances share a controller depends on
    // how that provider is scoped.
    injectSoundscapePlayerController(instance, (SoundscapePlayerController) soundscapePlayerControllerProvider.get());
  }

  public void injectMembers(Object instance) {
    // Entry point for the raw interface. Passing any other type throws a ClassCastException.
    injectMembers((SoundscapePlayerService) instance);
  }

  @InjectedFieldSignature("com.britetix.moments.soundscapes.SoundscapePlayerService.soundscapePlayerController")
  public static void injectSoundscapePlayerController(SoundscapePlayerService instance,
      SoundscapePlayerController soundscapePlayerController) {
    // A plain field assignment, so the controller field cannot be private.
    instance.soundscapePlayerController = soundscapePlayerController;
  }
}
