/*
 * Supplies an UpdateVoiceAssistantWakewordStatusUseCase built by AppModule.INSTANCE from a
 * HeadsetManager, which get takes from the stored provider on each call.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateVoiceAssistantWakewordStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UpdateVoiceAssistantWakewordStatusUseCase}
 */
public final class AppModule_ProvideUpdateVoiceAssistantWakewordStatusUseCaseFactory implements Factory<UpdateVoiceAssistantWakewordStatusUseCase> {

  /**
   * Stays unresolved until get runs, so building the factory never touches the HeadsetManager.
   */
  private final Provider<HeadsetManager> headsetManagerProvider;

  private AppModule_ProvideUpdateVoiceAssistantWakewordStatusUseCaseFactory(Provider<HeadsetManager> headsetManagerProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
  }

  public static AppModule_ProvideUpdateVoiceAssistantWakewordStatusUseCaseFactory create(Provider<HeadsetManager> headsetManagerProvider) {
    return new AppModule_ProvideUpdateVoiceAssistantWakewordStatusUseCaseFactory(headsetManagerProvider);
  }

  /**
   * Passes the manager straight to the module; if the module returns null,
   * Preconditions.checkNotNull throws NullPointerException, so no null reaches callers.
   */
  public static UpdateVoiceAssistantWakewordStatusUseCase provideUpdateVoiceAssistantWakewordStatusUseCase(HeadsetManager headsetManager) {
    UpdateVoiceAssistantWakewordStatusUseCase useCase = AppModule.INSTANCE.provideUpdateVoiceAssistantWakewordStatusUseCase(headsetManager);
    return Preconditions.checkNotNull(useCase);
  }

  @Override
  public UpdateVoiceAssistantWakewordStatusUseCase get() {
    // Any exception thrown by the provider propagates before the module is called.
    return provideUpdateVoiceAssistantWakewordStatusUseCase(headsetManagerProvider.get());
  }
}
