/*
 * Supplies an UpdateMicrophoneQualityIndicatorUseCase from a HeadsetManager. get() resolves the
 * manager through the provider passed to create(), casts it and passes it to the static helper,
 * which calls AppModule.INSTANCE and null-checks the result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateMicrophoneQualityIndicatorUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateMicrophoneQualityIndicatorUseCase get() {
    // Nothing is stored between calls, so each get() queries the provider again; a value of the
    // wrong type fails the cast with ClassCastException.
    return provideUpdateMicrophoneQualityIndicatorUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Static, so callers already holding a HeadsetManager can skip the factory; the result is cast
   * after Preconditions.d.
   */
  public static UpdateMicrophoneQualityIndicatorUseCase provideUpdateMicrophoneQualityIndicatorUseCase(
      HeadsetManager headsetManager) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateMicrophoneQualityIndicatorUseCase(headsetManager));
  }
}
