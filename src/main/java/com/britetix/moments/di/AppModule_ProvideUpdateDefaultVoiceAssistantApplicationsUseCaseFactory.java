/*
 * Provides an UpdateDefaultVoiceAssistantApplicationUseCase built from a HeadsetManager. create()
 * keeps the manager's provider, get() resolves and casts it, and the static helper forwards it to
 * AppModule.INSTANCE and rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory implements Factory {
  /**
   * Raw Provider type, so the compiler does not check what it supplies; the cast in get() is the
   * only type check.
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public UpdateDefaultVoiceAssistantApplicationUseCase get() {
    return provideUpdateDefaultVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideUpdateDefaultVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  public static UpdateDefaultVoiceAssistantApplicationUseCase provideUpdateDefaultVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateDefaultVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
