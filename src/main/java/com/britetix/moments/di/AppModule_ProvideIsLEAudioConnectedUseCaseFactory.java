/*
 * Supplies the LE Audio connection use case: get() resolves the HeadsetManager through the
 * provider given to create(), and the static provide method asks AppModule.INSTANCE for the use
 * case and rejects null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideIsLEAudioConnectedUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideIsLEAudioConnectedUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public IsLEAudioConnectedUseCase get() {
    // The provider is called again on each get(), so a provider that creates a new HeadsetManager
    // per call would give each use case its own manager.
    return provideIsLEAudioConnectedUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideIsLEAudioConnectedUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideIsLEAudioConnectedUseCaseFactory(headsetManagerProvider);
  }

  public static IsLEAudioConnectedUseCase provideIsLEAudioConnectedUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIsLEAudioConnectedUseCase(headsetManager));
  }
}
