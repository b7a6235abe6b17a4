package com.britetix.moments.ui.composev2.firmwareupdate;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds a new FWUScreenViewModel on every get(); this factory caches nothing, so instances are
 * never shared through it.
 */
public final class FWUScreenViewModel_Factory implements Factory {
  private final Provider2 savedStateHandleProvider;

  private final Provider2 deviceProvider;

  private final Provider2 coordinatorProvider;

  private FWUScreenViewModel_Factory(Provider2 savedStateHandleProvider,
      Provider2 deviceProvider, Provider2 coordinatorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FWUScreenViewModel get() {
    // All three providers are read on each call, in argument order. A provider bound to the wrong
    // type fails here with ClassCastException.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(),
        (DeviceProvider) deviceProvider.get(), (FWUCoordinator) coordinatorProvider.get());
  }

  public static FWUScreenViewModel_Factory create(Provider2 savedStateHandleProvider,
      Provider2 deviceProvider, Provider2 coordinatorProvider) {
    return new FWUScreenViewModel_Factory(savedStateHandleProvider, deviceProvider, coordinatorProvider);
  }

  public static FWUScreenViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      FWUCoordinator coordinator) {
    return new FWUScreenViewModel(savedStateHandle, deviceProvider, coordinator);
  }
}
