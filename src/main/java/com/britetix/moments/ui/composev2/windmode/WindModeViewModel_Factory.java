/*
 * Builds WindModeViewModel instances from eight providers, one per constructor argument. create
 * wraps the providers in a factory. Each get() call asks every provider for a value and passes the
 * values, in constructor order, to newInstance, which calls the WindModeViewModel constructor.
 * newInstance can also be called directly with ready values, skipping the providers.
 */
package com.britetix.moments.ui.composev2.windmode;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.data.PersonalizeItemRepository;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.features.WindModeLiveData;
import com.britetix.moments.jabralib.usecases.UpdateWindModeUseCase;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WindModeViewModel_Factory implements Factory<WindModeViewModel> {
  /**
   * Each provider field is read only inside get(), so dependencies are requested when a view model
   * is asked for, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<HeadsetPreferences> headsetPreferencesProvider;

  private final Provider<PreferencesCardRepository> preferencesCardRepositoryProvider;

  private final Provider<WindModeLiveData> windModeLiveDataProvider;

  private final Provider<UpdateWindModeUseCase> updateWindModeUseCaseProvider;

  private final Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory; the arguments are stored without null
   * checks.
   */
  private WindModeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider,
      Provider<PreferencesCardRepository> preferencesCardRepositoryProvider,
      Provider<WindModeLiveData> windModeLiveDataProvider,
      Provider<UpdateWindModeUseCase> updateWindModeUseCaseProvider,
      Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.preferencesCardRepositoryProvider = preferencesCardRepositoryProvider;
    this.windModeLiveDataProvider = windModeLiveDataProvider;
    this.updateWindModeUseCaseProvider = updateWindModeUseCaseProvider;
    this.personalizeItemRepositoryProvider = personalizeItemRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Calls get() on all eight providers on every invocation, so whether two view models share a
   * dependency depends on how each provider is scoped. For example, two get() calls ask
   * savedStateHandleProvider twice.
   */
  @Override
  public WindModeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), headsetPreferencesProvider.get(), preferencesCardRepositoryProvider.get(), windModeLiveDataProvider.get(), updateWindModeUseCaseProvider.get(), personalizeItemRepositoryProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static entry point whose parameter order matches the constructor and newInstance.
   */
  public static WindModeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider,
      Provider<PreferencesCardRepository> preferencesCardRepositoryProvider,
      Provider<WindModeLiveData> windModeLiveDataProvider,
      Provider<UpdateWindModeUseCase> updateWindModeUseCaseProvider,
      Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new WindModeViewModel_Factory(savedStateHandleProvider, deviceProvider, headsetPreferencesProvider, preferencesCardRepositoryProvider, windModeLiveDataProvider, updateWindModeUseCaseProvider, personalizeItemRepositoryProvider, mainDispatcherProvider);
  }

  /**
   * Takes already resolved dependencies, and the parameter named device receives the
   * DeviceProvider instance. The argument order mirrors the WindModeViewModel constructor.
   */
  public static WindModeViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider device,
      HeadsetPreferences headsetPreferences,
      PreferencesCardRepository preferencesCardRepository, WindModeLiveData windModeLiveData,
      UpdateWindModeUseCase updateWindModeUseCase,
      PersonalizeItemRepository personalizeItemRepository, CoroutineDispatcher mainDispatcher) {
    return new WindModeViewModel(savedStateHandle, device, headsetPreferences,
        preferencesCardRepository, windModeLiveData, updateWindModeUseCase,
        personalizeItemRepository, mainDispatcher);
  }
}
