/*
 * Builds SpeedDialNumberViewModel instances for dependency injection. Six providers are held, one
 * for each constructor argument; get() asks each provider for a value and passes the results to
 * newInstance, which calls the view model's constructor. The constructor is private, so create()
 * is the only way to build the factory, and newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase;
import com.britetix.moments.jabralib.usecases.UpdateSpeedDialNumberUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpeedDialNumberViewModel_Factory implements Factory<SpeedDialNumberViewModel> {
  /**
   * Providers are only stored here, so no dependency is looked up until get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<PhoneNumberUtilInterface> phoneNumberUtilProvider;

  private final Provider<GetSpeedDialNumberUseCase> getSpeedDialNumberUseCaseProvider;

  private final Provider<UpdateSpeedDialNumberUseCase> updateSpeedDialNumberUseCaseProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private SpeedDialNumberViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PhoneNumberUtilInterface> phoneNumberUtilProvider,
      Provider<GetSpeedDialNumberUseCase> getSpeedDialNumberUseCaseProvider,
      Provider<UpdateSpeedDialNumberUseCase> updateSpeedDialNumberUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.getSpeedDialNumberUseCaseProvider = getSpeedDialNumberUseCaseProvider;
    this.updateSpeedDialNumberUseCaseProvider = updateSpeedDialNumberUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SpeedDialNumberViewModel get() {
    // Every call asks all six providers again and builds a new view model; whether the same
    // dependency objects come back depends on how each provider is scoped. The values are passed
    // positionally, so their order must match the constructor's parameters.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), phoneNumberUtilProvider.get(), getSpeedDialNumberUseCaseProvider.get(), updateSpeedDialNumberUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  public static SpeedDialNumberViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<PhoneNumberUtilInterface> phoneNumberUtilProvider,
      Provider<GetSpeedDialNumberUseCase> getSpeedDialNumberUseCaseProvider,
      Provider<UpdateSpeedDialNumberUseCase> updateSpeedDialNumberUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Arguments go to the private constructor unchanged and in the same order.
    return new SpeedDialNumberViewModel_Factory(savedStateHandleProvider, deviceProvider, phoneNumberUtilProvider, getSpeedDialNumberUseCaseProvider, updateSpeedDialNumberUseCaseProvider, mainDispatcherProvider);
  }

  public static SpeedDialNumberViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, PhoneNumberUtilInterface phoneNumberUtil,
      GetSpeedDialNumberUseCase getSpeedDialNumberUseCase,
      UpdateSpeedDialNumberUseCase updateSpeedDialNumberUseCase,
      CoroutineDispatcher mainDispatcher) {
    // Skips the providers entirely, so callers that already hold every dependency can build the
    // view model the same way get() does.
    return new SpeedDialNumberViewModel(savedStateHandle, deviceProvider, phoneNumberUtil, getSpeedDialNumberUseCase, updateSpeedDialNumberUseCase, mainDispatcher);
  }
}
