/*
 * Supplies the GetMicrophoneQualityIndicatorUseCase built by AppModule from a HeadsetManager.
 * create() only stores the Provider. The manager is fetched when get() runs, then passed through
 * the static provide method, which checks AppModule's result for null.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMicrophoneQualityIndicatorUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMicrophoneQualityIndicatorUseCase get() {
    // Each call re-reads the Provider and rebuilds through AppModule, since this factory holds no
    // cached use case.
    return provideGetMicrophoneQualityIndicatorUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory(headsetManagerProvider);
  }

  public static GetMicrophoneQualityIndicatorUseCase provideGetMicrophoneQualityIndicatorUseCase(
      HeadsetManager headsetManager) {
    // Throws NullPointerException if AppModule returns null, so a missing use case surfaces here
    // rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetMicrophoneQualityIndicatorUseCase(headsetManager));
  }
}
