/*
 * Supplies the GetDefaultVoiceAssistantApplicationUseCase that AppModule makes from a
 * HeadsetManager. create() keeps the manager's Provider, and get() fetches and casts the manager.
 * The static provide method delegates to AppModule and turns a null result into
 * NullPointerException.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory implements Factory {
  private final Provider headsetManagerProvider;

  private AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory(
      Provider headsetManagerProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
  }

  @Override
  public GetDefaultVoiceAssistantApplicationUseCase get() {
    // The cast is needed because the raw Provider returns Object. A wrongly wired Provider fails
    // here with ClassCastException.
    return provideGetDefaultVoiceAssistantApplicationsUseCase((HeadsetManager) headsetManagerProvider.get());
  }

  public static AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory create(
      Provider headsetManagerProvider) {
    return new AppModule_ProvideGetDefaultVoiceAssistantApplicationsUseCaseFactory(headsetManagerProvider);
  }

  public static GetDefaultVoiceAssistantApplicationUseCase provideGetDefaultVoiceAssistantApplicationsUseCase(
      HeadsetManager headsetManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetDefaultVoiceAssistantApplicationsUseCase(headsetManager));
  }
}
