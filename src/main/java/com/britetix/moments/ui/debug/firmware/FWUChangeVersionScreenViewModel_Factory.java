/*
 * Builds FWUChangeVersionScreenViewModel instances for Dagger from three providers: saved state,
 * device provider and coroutine dispatcher. create stores the providers. Each get() reads all
 * three and passes them to newInstance, which calls the constructor directly. Nothing is cached
 * here, so every get() returns a new view model.
 */
package com.britetix.moments.ui.debug.firmware;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FWUChangeVersionScreenViewModel_Factory implements Factory<FWUChangeVersionScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private FWUChangeVersionScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Values are read in the order of newInstance's parameters, and each provider's get() is called
   * again on every request.
   */
  @Override
  public FWUChangeVersionScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a fresh factory per call. The providers are stored unchecked and are first used in
   * get().
   */
  public static FWUChangeVersionScreenViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FWUChangeVersionScreenViewModel_Factory(savedStateHandleProvider, deviceProvider, dispatcherProvider);
  }

  /**
   * Static, so code that already holds the three values can build the view model without any
   * providers.
   */
  public static FWUChangeVersionScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, CoroutineDispatcher dispatcher) {
    return new FWUChangeVersionScreenViewModel(savedStateHandle, deviceProvider, dispatcher);
  }
}
