package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetVoiceAssistantWakewordStatusUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Each get() fetches the headset manager again and asks AppModule again. This class keeps no copy
 * of what it returns.
 */
public final class AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetVoiceAssistantWakewordStatusUseCase get() {
    // The fetched value must be a HeadsetManager, or this line throws ClassCastException before
    // AppModule is reached.
    return provideGetVoiceAssistantWakewordStatusUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory(headsetManagerProvider);
  }

  public static GetVoiceAssistantWakewordStatusUseCase provideGetVoiceAssistantWakewordStatusUseCase(
      HeadsetManager headsetManager) {
    return (GetVoiceAssistantWakewordStatusUseCase) n69.d(AppModule.INSTANCE.provideGetVoiceAssistantWakewordStatusUseCase(headsetManager));
  }
}
