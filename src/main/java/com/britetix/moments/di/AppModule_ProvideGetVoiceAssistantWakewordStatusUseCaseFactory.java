/*
 * Supplies the wakeword-status use case: get() pulls the current HeadsetManager from its provider
 * and passes it through the static provide method to AppModule.INSTANCE, whose result must be
 * non-null. The factory holds only the provider, so every get() call repeats the lookup and the
 * module call.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetVoiceAssistantWakewordStatusUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetVoiceAssistantWakewordStatusUseCase get() {
    // A provider yielding something other than a HeadsetManager fails here with
    // ClassCastException.
    return provideGetVoiceAssistantWakewordStatusUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetVoiceAssistantWakewordStatusUseCaseFactory(headsetManagerProvider);
  }

  public static GetVoiceAssistantWakewordStatusUseCase provideGetVoiceAssistantWakewordStatusUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetVoiceAssistantWakewordStatusUseCase(headsetManager));
  }
}
