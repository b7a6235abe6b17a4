/*
 * Builds FWUScreenViewModel instances for Dagger. create keeps providers for the saved-state
 * handle, the device provider and the FWUCoordinator. Each get call draws one value from each
 * provider and passes them to newInstance, which calls the constructor in that order. newInstance
 * can also be used directly with existing dependencies.
 */
package com.britetix.moments.ui.composev2.firmwareupdate;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FWUScreenViewModel_Factory implements Factory {
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private final Provider coordinatorProvider;

  private FWUScreenViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider coordinatorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FWUScreenViewModel get() {
    // Every get call queries all three providers and returns a new view model; the casts throw
    // ClassCastException if a provider returns another type.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(),
        (DeviceProvider) deviceProvider.get(), (FWUCoordinator) coordinatorProvider.get());
  }

  public static FWUScreenViewModel_Factory create(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider coordinatorProvider) {
    return new FWUScreenViewModel_Factory(savedStateHandleProvider, deviceProvider, coordinatorProvider);
  }

  /**
   * Argument order matches the FWUScreenViewModel constructor: handle, device provider,
   * coordinator.
   */
  public static FWUScreenViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      FWUCoordinator coordinator) {
    return new FWUScreenViewModel(savedStateHandle, deviceProvider, coordinator);
  }
}
