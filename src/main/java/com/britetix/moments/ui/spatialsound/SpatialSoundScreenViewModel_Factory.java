/*
 * Builds SpatialSoundScreenViewModel instances for Dagger from seven providers. create() stores
 * the providers without calling them, so nothing is built until get(). Each get() then pulls a
 * value from every provider, casts it to its constructor parameter type and hands all seven to
 * newInstance(), which calls the constructor directly. Because get() reads the providers on each
 * call, whether two view models share a dependency depends on how each provider is scoped, not on
 * this class.
 */
package com.britetix.moments.ui.spatialsound;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.SpatialSoundChangeEventLiveData;
import com.britetix.moments.jabralib.usecases.GetSpatialSoundConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundHeadTrackingUseCase;
import com.britetix.moments.jabralib.usecases.UpdateSpatialSoundUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Raw Factory and Provider types mean the values are unchecked until the casts in get(); a
 * provider returning the wrong type fails there with a ClassCastException.
 */
public final class SpatialSoundScreenViewModel_Factory implements Factory {
  /**
   * One provider per constructor parameter, stored in the constructor's parameter order.
   */
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private final Provider spatialSoundChangeEventLiveDataProvider;

  private final Provider getSpatialSoundConfigurationUseCaseProvider;

  private final Provider updateSpatialSoundUseCaseProvider;

  private final Provider updateSpatialSoundHeadTrackingUseCaseProvider;

  private final Provider dispatcherProvider;

  /**
   * Private, so instances come only from create().
   */
  private SpatialSoundScreenViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider,
      Provider spatialSoundChangeEventLiveDataProvider,
      Provider getSpatialSoundConfigurationUseCaseProvider,
      Provider updateSpatialSoundUseCaseProvider,
      Provider updateSpatialSoundHeadTrackingUseCaseProvider,
      Provider dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.spatialSoundChangeEventLiveDataProvider = spatialSoundChangeEventLiveDataProvider;
    this.getSpatialSoundConfigurationUseCaseProvider = getSpatialSoundConfigurationUseCaseProvider;
    this.updateSpatialSoundUseCaseProvider = updateSpatialSoundUseCaseProvider;
    this.updateSpatialSoundHeadTrackingUseCaseProvider = updateSpatialSoundHeadTrackingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SpatialSoundScreenViewModel get() {
    // Provider order matches the constructor: saved state handle, device provider, change-event
    // LiveData, the configuration, update and head-tracking use cases, then the dispatcher.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (DeviceProvider) deviceProvider.get(), (SpatialSoundChangeEventLiveData) spatialSoundChangeEventLiveDataProvider.get(), (GetSpatialSoundConfigurationUseCase) getSpatialSoundConfigurationUseCaseProvider.get(), (UpdateSpatialSoundUseCase) updateSpatialSoundUseCaseProvider.get(), (UpdateSpatialSoundHeadTrackingUseCase) updateSpatialSoundHeadTrackingUseCaseProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  /**
   * Only stores the providers; no dependency is created at this point.
   */
  public static SpatialSoundScreenViewModel_Factory create(
      Provider savedStateHandleProvider, Provider deviceProvider,
      Provider spatialSoundChangeEventLiveDataProvider,
      Provider getSpatialSoundConfigurationUseCaseProvider,
      Provider updateSpatialSoundUseCaseProvider,
      Provider updateSpatialSoundHeadTrackingUseCaseProvider,
      Provider dispatcherProvider) {
    return new SpatialSoundScreenViewModel_Factory(savedStateHandleProvider, deviceProvider, spatialSoundChangeEventLiveDataProvider, getSpatialSoundConfigurationUseCaseProvider, updateSpatialSoundUseCaseProvider, updateSpatialSoundHeadTrackingUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static so code that already holds the seven dependencies can build the view model without
   * providers; arguments go to the constructor unchanged.
   */
  public static SpatialSoundScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider,
      SpatialSoundChangeEventLiveData spatialSoundChangeEventLiveData,
      GetSpatialSoundConfigurationUseCase getSpatialSoundConfigurationUseCase,
      UpdateSpatialSoundUseCase updateSpatialSoundUseCase,
      UpdateSpatialSoundHeadTrackingUseCase updateSpatialSoundHeadTrackingUseCase,
      CoroutineDispatcher dispatcher) {
    return new SpatialSoundScreenViewModel(savedStateHandle, deviceProvider, spatialSoundChangeEventLiveData, getSpatialSoundConfigurationUseCase, updateSpatialSoundUseCase, updateSpatialSoundHeadTrackingUseCase, dispatcher);
  }
}
