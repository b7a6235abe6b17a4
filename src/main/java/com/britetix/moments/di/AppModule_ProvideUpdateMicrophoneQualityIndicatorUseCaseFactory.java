package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateMicrophoneQualityIndicatorUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * The private constructor keeps create() as the single way in. The HeadsetManager provider is read
 * on every get(), with no caching.
 */
public final class AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateMicrophoneQualityIndicatorUseCase get() {
    return provideUpdateMicrophoneQualityIndicatorUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateMicrophoneQualityIndicatorUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Static, so callers already holding a HeadsetManager can skip the factory; the result is cast
   * after n69.d.
   */
  public static UpdateMicrophoneQualityIndicatorUseCase provideUpdateMicrophoneQualityIndicatorUseCase(
      HeadsetManager headsetManager) {
    return (UpdateMicrophoneQualityIndicatorUseCase) n69.d(AppModule.INSTANCE.provideUpdateMicrophoneQualityIndicatorUseCase(headsetManager));
  }
}
