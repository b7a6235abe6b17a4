package com.britetix.moments.di;

import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow;

import unnamed.n69;
import unnamed.tt3;

public final class AppModule_ProvideFWUStateFlowFactory implements tt3 {
  @Override
  public FWUStateFlow get() {
    return provideFWUStateFlow();
  }

  /**
   * Every caller gets one shared factory. The lazy holder creates it on the first call, and it
   * holds no state.
   */
  public static AppModule_ProvideFWUStateFlowFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FWUStateFlow provideFWUStateFlow() {
    return (FWUStateFlow) n69.d(AppModule.INSTANCE.provideFWUStateFlow());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideFWUStateFlowFactory INSTANCE = new AppModule_ProvideFWUStateFlowFactory();
  }
}
