package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundNotificationInterface;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow;

import unnamed.n69;
import unnamed.rg9;
import unnamed.tt3;
import unnamed.z42;

/**
 * Factory for FWUCoordinator with five providers. Each get() call reads every provider once, in
 * the order of the parameters below.
 */
public final class AppModule_ProvideFWUCoordinatorFactory implements tt3 {
  private final rg9 headsetManagerProvider;

  private final rg9 headsetPreferencesProvider;

  private final rg9 foregroundNotificationInterfaceProvider;

  private final rg9 stateFlowProvider;

  private final rg9 dispatcherProvider;

  private AppModule_ProvideFWUCoordinatorFactory(rg9 headsetManagerProvider,
      rg9 headsetPreferencesProvider,
      rg9 foregroundNotificationInterfaceProvider,
      rg9 stateFlowProvider, rg9 dispatcherProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.foregroundNotificationInterfaceProvider = foregroundNotificationInterfaceProvider;
    this.stateFlowProvider = stateFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FWUCoordinator get() {
    // All five fields share the type rg9, so swapping two arguments in create() still compiles.
    // The mistake only shows up here, as a ClassCastException when get() runs.
    return provideFWUCoordinator((HeadsetManager) headsetManagerProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get(), (FWUForegroundNotificationInterface) foregroundNotificationInterfaceProvider.get(), (FWUStateFlow) stateFlowProvider.get(), (z42) dispatcherProvider.get());
  }

  public static AppModule_ProvideFWUCoordinatorFactory create(
      rg9 headsetManagerProvider,
      rg9 headsetPreferencesProvider,
      rg9 foregroundNotificationInterfaceProvider,
      rg9 stateFlowProvider, rg9 dispatcherProvider) {
    // Parameter order must match the constructor exactly, since position is the only thing that
    // tells the providers apart.
    return new AppModule_ProvideFWUCoordinatorFactory(headsetManagerProvider, headsetPreferencesProvider, foregroundNotificationInterfaceProvider, stateFlowProvider, dispatcherProvider);
  }

  public static FWUCoordinator provideFWUCoordinator(HeadsetManager headsetManager,
      HeadsetPreferences headsetPreferences,
      FWUForegroundNotificationInterface fwufni, FWUStateFlow fwuStateFlow,
      z42 dispatcher) {
    // Arguments are forwarded to AppModule in the order they are received.
    return (FWUCoordinator) n69.d(AppModule.INSTANCE.provideFWUCoordinator(headsetManager, headsetPreferences, fwufni, fwuStateFlow, dispatcher));
  }
}
