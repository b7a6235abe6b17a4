package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;

/**
 * Holds one HeadsetManager provider, and only create() can construct it. Every get() reads the
 * provider and calls AppModule afresh, so nothing is cached here.
 */
public final class AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory(
      rg9 headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateDefaultVoiceAssistantApplicationUseCase get() {
    // A provider value that is not a HeadsetManager fails this cast at run time.
    return provideUpdateDefaultVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory create(
      rg9 headsetManagerProvider) {
    return new AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateDefaultVoiceAssistantApplicationUseCase provideUpdateDefaultVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    return (UpdateDefaultVoiceAssistantApplicationUseCase) n69.d(AppModule.INSTANCE.provideUpdateDefaultVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
