package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Factory for GetDefaultVoiceAssistantApplicationUseCase. create() is the only way to obtain one,
 * and the stored headset manager provider is asked for a value on every get() call.
 */
public final class AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetDefaultVoiceAssistantApplicationUseCase get() {
    return provideGetDefaultVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Static form for callers that already hold a HeadsetManager; it skips the provider lookup
   * entirely.
   */
  public static GetDefaultVoiceAssistantApplicationUseCase provideGetDefaultVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    return (GetDefaultVoiceAssistantApplicationUseCase) n69.d(AppModule.INSTANCE.provideGetDefaultVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
