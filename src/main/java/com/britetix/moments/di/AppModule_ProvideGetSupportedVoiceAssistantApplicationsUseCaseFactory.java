/*
 * Builds the use case listing supported voice assistant applications: get() fetches a
 * HeadsetManager from the stored provider, casts it, and hands it to the static provide method.
 * That method delegates to AppModule.INSTANCE and rejects a null result. Nothing is cached, so
 * each get() call asks the provider and the module again.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory implements Factory {
  /**
   * Raw Provider, so the type of what it returns is checked only by the HeadsetManager cast in
   * get().
   */
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetSupportedVoiceAssistantApplicationsUseCase get() {
    return provideGetSupportedVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetSupportedVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  /**
   * This method is usable without a factory instance. The result of Preconditions.d is cast, so a value of
   * another type fails with ClassCastException.
   */
  public static GetSupportedVoiceAssistantApplicationsUseCase provideGetSupportedVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, and
    // otherwise returns its argument unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetSupportedVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
