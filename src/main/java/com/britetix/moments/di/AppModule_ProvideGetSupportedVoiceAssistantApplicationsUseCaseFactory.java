package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Builds a GetSupportedVoiceAssistantApplicationsUseCase from a headset manager. Nothing is cached
 * here, so every get() reads the source again and calls AppModule again.
 */
public final class AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSupportedVoiceAssistantApplicationsUseCase get() {
    return provideGetSupportedVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  /**
   * This method is usable without a factory instance. The result of n69.d is cast, so a value of
   * another type fails with ClassCastException.
   */
  public static GetSupportedVoiceAssistantApplicationsUseCase provideGetSupportedVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    return (GetSupportedVoiceAssistantApplicationsUseCase) n69.d(AppModule.INSTANCE.provideGetSupportedVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
