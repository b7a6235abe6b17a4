package com.britetix.moments.di;

import com.britetix.moments.soundscapes.SoundscapeRepository;

import unnamed.n69;
import unnamed.tt3;

/**
 * No dependencies, so create() returns one shared instance; each get() still calls AppModule for
 * the repository.
 */
public final class AppModule_ProvideSoundscapeRepositoryFactory implements tt3 {
  @Override
  public SoundscapeRepository get() {
    return provideSoundscapeRepository();
  }

  public static AppModule_ProvideSoundscapeRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundscapeRepository provideSoundscapeRepository() {
    return (SoundscapeRepository) n69.d(AppModule.INSTANCE.provideSoundscapeRepository());
  }

  /**
   * Built lazily and only once, on the first create().
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideSoundscapeRepositoryFactory INSTANCE = new AppModule_ProvideSoundscapeRepositoryFactory();
  }
}
