/*
 * Assembles the firmware-update coordinator from five dependencies: a HeadsetManager,
 * HeadsetPreferences, a foreground notification interface, the FWUStateFlow and a
 * CoroutineDispatcher. create() takes one Provider per dependency. get() resolves all five in
 * field order and passes them to the static provide method, which delegates to AppModule and
 * rejects a null result.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUForegroundNotificationInterface;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStateFlow;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideFWUCoordinatorFactory implements Factory {
  /**
   * The five Provider fields are set once in the constructor and only read in get(). Each get()
   * call asks every Provider again, so the factory keeps no resolved dependency between calls.
   */
  private final Provider headsetManagerProvider;

  private final Provider headsetPreferencesProvider;

  private final Provider foregroundNotificationInterfaceProvider;

  private final Provider stateFlowProvider;

  private final Provider dispatcherProvider;

  private AppModule_ProvideFWUCoordinatorFactory(Provider headsetManagerProvider,
      Provider headsetPreferencesProvider,
      Provider foregroundNotificationInterfaceProvider,
      Provider stateFlowProvider, Provider dispatcherProvider) {
    this.headsetManagerProvider = headsetManagerProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.foregroundNotificationInterfaceProvider = foregroundNotificationInterfaceProvider;
    this.stateFlowProvider = stateFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FWUCoordinator get() {
    // All five fields share the type Provider, so swapping two arguments in create() still compiles.
    // The mistake only shows up here, as a ClassCastException when get() runs.
    return provideFWUCoordinator((HeadsetManager) headsetManagerProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get(), (FWUForegroundNotificationInterface) foregroundNotificationInterfaceProvider.get(), (FWUStateFlow) stateFlowProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  /**
   * Arguments must follow the same order as the constructor parameters, because each one is stored
   * positionally in its matching field.
   */
  public static AppModule_ProvideFWUCoordinatorFactory create(
      Provider headsetManagerProvider,
      Provider headsetPreferencesProvider,
      Provider foregroundNotificationInterfaceProvider,
      Provider stateFlowProvider, Provider dispatcherProvider) {
    return new AppModule_ProvideFWUCoordinatorFactory(headsetManagerProvider, headsetPreferencesProvider, foregroundNotificationInterfaceProvider, stateFlowProvider, dispatcherProvider);
  }

  public static FWUCoordinator provideFWUCoordinator(HeadsetManager headsetManager,
      HeadsetPreferences headsetPreferences,
      FWUForegroundNotificationInterface fwufni, FWUStateFlow fwuStateFlow,
      CoroutineDispatcher dispatcher) {
    // Callers that already hold all five dependencies can build the coordinator here without any
    // Provider. A null return from AppModule ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFWUCoordinator(headsetManager, headsetPreferences, fwufni, fwuStateFlow, dispatcher));
  }
}
