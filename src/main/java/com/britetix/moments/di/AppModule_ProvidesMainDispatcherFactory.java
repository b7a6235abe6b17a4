/*
 * Returns the CoroutineDispatcher from AppModule.INSTANCE.providesMainDispatcher through a single
 * shared factory object, since the binding needs no inputs.
 */
package com.britetix.moments.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link CoroutineDispatcher}
 */
public final class AppModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {

  /**
   * Initialized on first access to this nested class, which the JVM does once, so create always
   * hands back the same factory.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesMainDispatcherFactory INSTANCE = new AppModule_ProvidesMainDispatcherFactory();
  }

  public static AppModule_ProvidesMainDispatcherFactory create() {
    return AppModule_ProvidesMainDispatcherFactory.InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module becomes NullPointerException.
   */
  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher coroutineDispatcher = AppModule.INSTANCE.providesMainDispatcher();
    return Preconditions.checkNotNull(coroutineDispatcher);
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }
}
