/*
 * Supplies the SoundscapeRepository made by AppModule.INSTANCE and needs no inputs. create()
 * returns the one stateless factory from InstanceHolder, and each get() asks the module again,
 * rejecting a null result with a NullPointerException.
 */
package com.britetix.moments.di;

import com.britetix.moments.soundscapes.SoundscapeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideSoundscapeRepositoryFactory implements Factory {
  @Override
  public SoundscapeRepository get() {
    return provideSoundscapeRepository();
  }

  public static AppModule_ProvideSoundscapeRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundscapeRepository provideSoundscapeRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSoundscapeRepository());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideSoundscapeRepositoryFactory INSTANCE = new AppModule_ProvideSoundscapeRepositoryFactory();
  }
}
