/*
 * Creates BluetoothConnectionsViewModel instances from eleven providers, covering the saved-state
 * handle, device access, headset preferences, repositories, connection-mode and pairing-list use
 * cases, and the main dispatcher. create() captures the providers, get() reads them all and
 * forwards the values to newInstance, and newInstance invokes the constructor. The parameter order
 * is the same across the constructor, create(), newInstance and the view model's constructor; a
 * mismatch would hand a value to the wrong slot or fail a cast.
 */
package com.britetix.moments.ui.composev2.bluetoothconnections;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.data.PersonalizeItemRepository;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.features.ConnectionModeLiveData;
import com.britetix.moments.jabralib.usecases.GetConnectionModeUseCase;
import com.britetix.moments.jabralib.usecases.GetDevicePairingListUseCase;
import com.britetix.moments.jabralib.usecases.UpdateConnectionModeUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDevicePairingListUseCase;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements dagger's Factory, whose get() the graph calls for each new
 * BluetoothConnectionsViewModel.
 */
public final class BluetoothConnectionsViewModel_Factory implements Factory {
  /**
   * Providers are stored untyped; get() casts each result to the parameter type it feeds.
   */
  private final Provider savedStateHandleProvider;

  private final Provider deviceProvider;

  private final Provider headsetPreferencesProvider;

  private final Provider personalizeItemRepositoryProvider;

  private final Provider connectionModeLiveDataProvider;

  private final Provider getConnectionModeUseCaseProvider;

  private final Provider updateConnectionModeUseCaseProvider;

  private final Provider getDevicePairingListUseCaseProvider;

  private final Provider updateDevicePairingListUseCaseProvider;

  private final Provider preferencesCardRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher passed on as the view model's mainDispatcher.
   */
  private final Provider mainDispatcherProvider;

  /**
   * Private; built only through create(), which passes all eleven providers unchanged.
   */
  private BluetoothConnectionsViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider,
      Provider headsetPreferencesProvider,
      Provider personalizeItemRepositoryProvider,
      Provider connectionModeLiveDataProvider,
      Provider getConnectionModeUseCaseProvider,
      Provider updateConnectionModeUseCaseProvider,
      Provider getDevicePairingListUseCaseProvider,
      Provider updateDevicePairingListUseCaseProvider,
      Provider preferencesCardRepositoryProvider,
      Provider mainDispatcherProvider) {
    // Plain assignments; nothing is read from a provider until get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.personalizeItemRepositoryProvider = personalizeItemRepositoryProvider;
    this.connectionModeLiveDataProvider = connectionModeLiveDataProvider;
    this.getConnectionModeUseCaseProvider = getConnectionModeUseCaseProvider;
    this.updateConnectionModeUseCaseProvider = updateConnectionModeUseCaseProvider;
    this.getDevicePairingListUseCaseProvider = getDevicePairingListUseCaseProvider;
    this.updateDevicePairingListUseCaseProvider = updateDevicePairingListUseCaseProvider;
    this.preferencesCardRepositoryProvider = preferencesCardRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public BluetoothConnectionsViewModel get() {
    // Reads every provider on each call, in parameter order; a provider that throws aborts the
    // call before the view model is constructed. Example: three get() calls give three separate
    // view models and call each provider three times, 33 reads in all.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (DeviceProvider) deviceProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get(), (PersonalizeItemRepository) personalizeItemRepositoryProvider.get(), (ConnectionModeLiveData) connectionModeLiveDataProvider.get(), (GetConnectionModeUseCase) getConnectionModeUseCaseProvider.get(), (UpdateConnectionModeUseCase) updateConnectionModeUseCaseProvider.get(), (GetDevicePairingListUseCase) getDevicePairingListUseCaseProvider.get(), (UpdateDevicePairingListUseCase) updateDevicePairingListUseCaseProvider.get(), (PreferencesCardRepository) preferencesCardRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
  }

  /**
   * Static entry point for the dependency graph; it does not check the providers for null.
   */
  public static BluetoothConnectionsViewModel_Factory create(
      Provider savedStateHandleProvider, Provider deviceProvider,
      Provider headsetPreferencesProvider,
      Provider personalizeItemRepositoryProvider,
      Provider connectionModeLiveDataProvider,
      Provider getConnectionModeUseCaseProvider,
      Provider updateConnectionModeUseCaseProvider,
      Provider getDevicePairingListUseCaseProvider,
      Provider updateDevicePairingListUseCaseProvider,
      Provider preferencesCardRepositoryProvider,
      Provider mainDispatcherProvider) {
    return new BluetoothConnectionsViewModel_Factory(savedStateHandleProvider, deviceProvider, headsetPreferencesProvider, personalizeItemRepositoryProvider, connectionModeLiveDataProvider, getConnectionModeUseCaseProvider, updateConnectionModeUseCaseProvider, getDevicePairingListUseCaseProvider, updateDevicePairingListUseCaseProvider, preferencesCardRepositoryProvider, mainDispatcherProvider);
  }

  /**
   * Constructs the view model straight from ready values and skips the providers, for callers that
   * already have the eleven dependencies.
   */
  public static BluetoothConnectionsViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, HeadsetPreferences headsetPreferences,
      PersonalizeItemRepository personalizeItemRepository,
      ConnectionModeLiveData connectionModeLiveData,
      GetConnectionModeUseCase getConnectionModeUseCase,
      UpdateConnectionModeUseCase updateConnectionModeUseCase,
      GetDevicePairingListUseCase getDevicePairingListUseCase,
      UpdateDevicePairingListUseCase updateDevicePairingListUseCase,
      PreferencesCardRepository preferencesCardRepository, CoroutineDispatcher mainDispatcher) {
    // The view model receives only the values the providers returned, never the providers
    // themselves.
    return new BluetoothConnectionsViewModel(savedStateHandle, deviceProvider, headsetPreferences, personalizeItemRepository, connectionModeLiveData, getConnectionModeUseCase, updateConnectionModeUseCase, getDevicePairingListUseCase, updateDevicePairingListUseCase, preferencesCardRepository, mainDispatcher);
  }
}
