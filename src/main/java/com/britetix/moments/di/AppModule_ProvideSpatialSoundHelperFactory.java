/*
 * Returns the SpatialSoundHelper from AppModule.INSTANCE with no dependencies. One factory
 * instance, made on first use of create() through InstanceHolder, serves all callers, and get()
 * re-invokes the module each time through the null check.
 */
package com.britetix.moments.di;

import com.britetix.moments.jabralib.util.SpatialSoundHelper;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideSpatialSoundHelperFactory implements Factory {
  @Override
  public SpatialSoundHelper get() {
    return provideSpatialSoundHelper();
  }

  public static AppModule_ProvideSpatialSoundHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpatialSoundHelper provideSpatialSoundHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSpatialSoundHelper());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideSpatialSoundHelperFactory INSTANCE = new AppModule_ProvideSpatialSoundHelperFactory();
  }
}
