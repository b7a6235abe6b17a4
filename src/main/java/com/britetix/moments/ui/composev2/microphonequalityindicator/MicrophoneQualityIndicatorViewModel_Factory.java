/*
 * Builds MicrophoneQualityIndicatorViewModel instances for Dagger from eight providers: the
 * saved-state handle, the device provider, headset preferences, the personalize-item repository,
 * the microphone quality LiveData, the get and update use cases, and the main coroutine
 * dispatcher. create() stores the providers, and each get() asks every provider for a value and
 * passes the values to newInstance(), which calls the ViewModel constructor. newInstance() can
 * also be called directly with ready values, which skips the providers. Whether get() yields new
 * or shared dependencies depends only on how each provider is scoped, not on this class.
 */
package com.britetix.moments.ui.composev2.microphonequalityindicator;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.data.PersonalizeItemRepository;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.features.MicrophoneQualityIndicatorLiveData;
import com.britetix.moments.jabralib.usecases.GetMicrophoneQualityIndicatorUseCase;
import com.britetix.moments.jabralib.usecases.UpdateMicrophoneQualityIndicatorUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MicrophoneQualityIndicatorViewModel_Factory implements Factory<MicrophoneQualityIndicatorViewModel> {
  /**
   * Providers are held rather than values, so no dependency is resolved until get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<HeadsetPreferences> headsetPreferencesProvider;

  private final Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider;

  private final Provider<MicrophoneQualityIndicatorLiveData> microphoneQualityIndicatorLiveDataProvider;

  private final Provider<GetMicrophoneQualityIndicatorUseCase> getMicrophoneQualityIndicatorUseCaseProvider;

  private final Provider<UpdateMicrophoneQualityIndicatorUseCase> updateMicrophoneQualityIndicatorUseCaseProvider;

  /**
   * Supplies the dispatcher passed as the ViewModel's last constructor argument, presumably the
   * one its main-thread work runs on.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Private, so instances come only from create(); no provider is checked for null here, and a
   * null provider fails only when get() calls it.
   */
  private MicrophoneQualityIndicatorViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider,
      Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider,
      Provider<MicrophoneQualityIndicatorLiveData> microphoneQualityIndicatorLiveDataProvider,
      Provider<GetMicrophoneQualityIndicatorUseCase> getMicrophoneQualityIndicatorUseCaseProvider,
      Provider<UpdateMicrophoneQualityIndicatorUseCase> updateMicrophoneQualityIndicatorUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.personalizeItemRepositoryProvider = personalizeItemRepositoryProvider;
    this.microphoneQualityIndicatorLiveDataProvider = microphoneQualityIndicatorLiveDataProvider;
    this.getMicrophoneQualityIndicatorUseCaseProvider = getMicrophoneQualityIndicatorUseCaseProvider;
    this.updateMicrophoneQualityIndicatorUseCaseProvider = updateMicrophoneQualityIndicatorUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Each call resolves all eight providers once and in field order; calling get() twice makes
   * sixteen provider calls and returns two separate ViewModels.
   */
  @Override
  public MicrophoneQualityIndicatorViewModel get() {
    // The argument order must match newInstance() exactly; two providers of unrelated types
    // swapped here would not compile, but the order is fixed by the parameter list.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), headsetPreferencesProvider.get(), personalizeItemRepositoryProvider.get(), microphoneQualityIndicatorLiveDataProvider.get(), getMicrophoneQualityIndicatorUseCaseProvider.get(), updateMicrophoneQualityIndicatorUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static entry point that Dagger's component code uses to obtain a factory over its providers.
   */
  public static MicrophoneQualityIndicatorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<HeadsetPreferences> headsetPreferencesProvider,
      Provider<PersonalizeItemRepository> personalizeItemRepositoryProvider,
      Provider<MicrophoneQualityIndicatorLiveData> microphoneQualityIndicatorLiveDataProvider,
      Provider<GetMicrophoneQualityIndicatorUseCase> getMicrophoneQualityIndicatorUseCaseProvider,
      Provider<UpdateMicrophoneQualityIndicatorUseCase> updateMicrophoneQualityIndicatorUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MicrophoneQualityIndicatorViewModel_Factory(savedStateHandleProvider, deviceProvider, headsetPreferencesProvider, personalizeItemRepositoryProvider, microphoneQualityIndicatorLiveDataProvider, getMicrophoneQualityIndicatorUseCaseProvider, updateMicrophoneQualityIndicatorUseCaseProvider, mainDispatcherProvider);
  }

  /**
   * Plain constructor call with no caching, so every call creates a new ViewModel from the values
   * given, null values included.
   */
  public static MicrophoneQualityIndicatorViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, HeadsetPreferences headsetPreferences,
      PersonalizeItemRepository personalizeItemRepository,
      MicrophoneQualityIndicatorLiveData microphoneQualityIndicatorLiveData,
      GetMicrophoneQualityIndicatorUseCase getMicrophoneQualityIndicatorUseCase,
      UpdateMicrophoneQualityIndicatorUseCase updateMicrophoneQualityIndicatorUseCase,
      CoroutineDispatcher mainDispatcher) {
    return new MicrophoneQualityIndicatorViewModel(savedStateHandle, deviceProvider, headsetPreferences, personalizeItemRepository, microphoneQualityIndicatorLiveData, getMicrophoneQualityIndicatorUseCase, updateMicrophoneQualityIndicatorUseCase, mainDispatcher);
  }
}
