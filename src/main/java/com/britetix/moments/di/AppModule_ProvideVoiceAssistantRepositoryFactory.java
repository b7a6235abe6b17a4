/*
 * Supplies a VoiceAssistantRepository from AppModule.INSTANCE with no inputs, so a single shared
 * factory object serves every caller of create.
 */
package com.britetix.moments.di;

import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link VoiceAssistantRepository}
 */
public final class AppModule_ProvideVoiceAssistantRepositoryFactory implements Factory<VoiceAssistantRepository> {

  /**
   * INSTANCE is built when create first touches this nested class, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideVoiceAssistantRepositoryFactory INSTANCE = new AppModule_ProvideVoiceAssistantRepositoryFactory();
  }

  public static AppModule_ProvideVoiceAssistantRepositoryFactory create() {
    return AppModule_ProvideVoiceAssistantRepositoryFactory.InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static VoiceAssistantRepository provideVoiceAssistantRepository() {
    VoiceAssistantRepository voiceAssistantRepository = AppModule.INSTANCE.provideVoiceAssistantRepository();
    return Preconditions.checkNotNull(voiceAssistantRepository);
  }

  @Override
  public VoiceAssistantRepository get() {
    return provideVoiceAssistantRepository();
  }
}
