package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetMicrophoneQualityIndicatorUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for GetMicrophoneQualityIndicatorUseCase. The headset manager is fetched from its
 * provider on each get() call, not captured when the factory is created.
 */
public final class AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetMicrophoneQualityIndicatorUseCase get() {
    // A provider that yields a non-HeadsetManager value throws ClassCastException here.
    return provideGetMicrophoneQualityIndicatorUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetMicrophoneQualityIndicatorUseCaseFactory(headsetManagerProvider);
  }

  public static GetMicrophoneQualityIndicatorUseCase provideGetMicrophoneQualityIndicatorUseCase(
      HeadsetManager headsetManager) {
    return (GetMicrophoneQualityIndicatorUseCase) n69.d(AppModule.INSTANCE.provideGetMicrophoneQualityIndicatorUseCase(headsetManager));
  }
}
