/*
 * Builds MyControlsSettingsViewModel instances for the dependency graph from five providers.
 * create() stores the providers, get() reads each one and passes the values to newInstance in
 * constructor order, and newInstance calls the constructor directly. Each get() call yields a new
 * view model; whether its dependencies are shared depends on how each provider is bound.
 */
package com.britetix.moments.ui.composev2.automaticUISwap;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.usecases.GetAutomaticUiSwapCase;
import com.britetix.moments.jabralib.usecases.UpdateAutomaticUISwapUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyControlsSettingsViewModel_Factory implements Factory {
  /**
   * Raw Provider fields, so get() casts each value; a provider bound to the wrong type fails there
   * with a ClassCastException.
   */
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private final Provider getAutomaticUiSwapCaseProvider;

  private final Provider updateAutomaticUISwapUseCaseProvider;

  private final Provider mainDispatcherProvider;

  private MyControlsSettingsViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider,
      Provider getAutomaticUiSwapCaseProvider,
      Provider updateAutomaticUISwapUseCaseProvider,
      Provider mainDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.getAutomaticUiSwapCaseProvider = getAutomaticUiSwapCaseProvider;
    this.updateAutomaticUISwapUseCaseProvider = updateAutomaticUISwapUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MyControlsSettingsViewModel get() {
    // Example: two get() calls query all five providers twice and return two distinct view models.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (DeviceProvider) deviceProvider.get(), (GetAutomaticUiSwapCase) getAutomaticUiSwapCaseProvider.get(), (UpdateAutomaticUISwapUseCase) updateAutomaticUISwapUseCaseProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
  }

  /**
   * Public entry point, since the constructor is private; the argument order must match the
   * constructor's.
   */
  public static MyControlsSettingsViewModel_Factory create(
      Provider savedStateHandleProvider, Provider deviceProvider,
      Provider getAutomaticUiSwapCaseProvider,
      Provider updateAutomaticUISwapUseCaseProvider,
      Provider mainDispatcherProvider) {
    return new MyControlsSettingsViewModel_Factory(savedStateHandleProvider, deviceProvider, getAutomaticUiSwapCaseProvider, updateAutomaticUISwapUseCaseProvider, mainDispatcherProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the five dependencies.
   */
  public static MyControlsSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, GetAutomaticUiSwapCase getAutomaticUiSwapCase,
      UpdateAutomaticUISwapUseCase updateAutomaticUISwapUseCase, CoroutineDispatcher mainDispatcher) {
    return new MyControlsSettingsViewModel(savedStateHandle, deviceProvider, getAutomaticUiSwapCase, updateAutomaticUISwapUseCase, mainDispatcher);
  }
}
