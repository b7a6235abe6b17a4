/*
 * Supplies the HeadsetManager, which needs no inputs, so one shared factory instance serves every
 * caller. Each get() call asks AppModule.INSTANCE again and rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.HeadsetManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideHeadsetManagerFactory implements Factory {
  @Override
  public HeadsetManager get() {
    return provideHeadsetManager();
  }

  public static AppModule_ProvideHeadsetManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeadsetManager provideHeadsetManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeadsetManager());
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create(), and the JVM initializes this
   * class only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideHeadsetManagerFactory INSTANCE = new AppModule_ProvideHeadsetManagerFactory();
  }
}
