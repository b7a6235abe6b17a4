/*
 * Supplies the FWUStateFlow from AppModule. With no inputs, create() hands back a single lazily
 * made factory, and get() forwards to the static provide method.
 */
package com.britetix.moments.di;

import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideFWUStateFlowFactory implements Factory {
  @Override
  public FWUStateFlow get() {
    return provideFWUStateFlow();
  }

  public static AppModule_ProvideFWUStateFlowFactory create() {
    // Initializing InstanceHolder on first use gives one thread-safe instance without explicit
    // synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static FWUStateFlow provideFWUStateFlow() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFWUStateFlow());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideFWUStateFlowFactory INSTANCE = new AppModule_ProvideFWUStateFlowFactory();
  }
}
