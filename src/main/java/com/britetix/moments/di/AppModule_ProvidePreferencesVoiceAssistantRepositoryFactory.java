/*
 * Exposes AppModule.INSTANCE.providePreferencesVoiceAssistantRepository, which takes no inputs.
 * The factory keeps no state, so create() always returns one shared instance, and get() delegates
 * to the static helper, which throws if the module yields null.
 */
package com.britetix.moments.di;

import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvidePreferencesVoiceAssistantRepositoryFactory implements Factory {
  @Override
  public PreferencesVoiceAssistantRepository get() {
    return providePreferencesVoiceAssistantRepository();
  }

  public static AppModule_ProvidePreferencesVoiceAssistantRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesVoiceAssistantRepository providePreferencesVoiceAssistantRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesVoiceAssistantRepository());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is made once, on first use of create(), under the
     * JVM's class-initialization guarantee.
     */
    static final AppModule_ProvidePreferencesVoiceAssistantRepositoryFactory INSTANCE = new AppModule_ProvidePreferencesVoiceAssistantRepositoryFactory();
  }
}
