/*
 * Returns the CoroutineDispatcher that AppModule.INSTANCE.providesIoDispatcher yields; the binding
 * has no inputs, so one shared factory object serves all callers.
 */
package com.britetix.moments.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link CoroutineDispatcher}
 */
public final class AppModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {

  /**
   * INSTANCE is created once, when create first touches this nested class.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvidesIoDispatcherFactory INSTANCE = new AppModule_ProvidesIoDispatcherFactory();
  }

  public static AppModule_ProvidesIoDispatcherFactory create() {
    return AppModule_ProvidesIoDispatcherFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null dispatcher with NullPointerException.
   */
  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher coroutineDispatcher = AppModule.INSTANCE.providesIoDispatcher();
    return Preconditions.checkNotNull(coroutineDispatcher);
  }

  /**
   * Same return type as AppModule_ProvidesMainDispatcherFactory.get; only the module method called
   * differs.
   */
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }
}
