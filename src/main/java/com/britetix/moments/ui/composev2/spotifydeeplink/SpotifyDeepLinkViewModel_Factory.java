/*
 * Builds SpotifyDeepLinkViewModel instances for dependency injection. Nine providers are held, one
 * for each constructor argument: the saved state handle, the device provider, a dispatcher, a
 * device connection LiveData and five use cases. get() resolves every provider and hands the
 * values to newInstance, which calls the view model's constructor. The constructor is private, so
 * create() is the only way to build the factory.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpotifyDeepLinkViewModel_Factory implements Factory<SpotifyDeepLinkViewModel> {
  /**
   * Providers are only stored here, so no dependency is resolved until get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandlerProvider;

  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider;

  private final Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider;

  /**
   * The dispatcher sits fifth, between the use cases, matching its position in the view model
   * constructor.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider;

  private final Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider;

  private final Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider;

  private final Provider<DeviceConnectionStateLiveData> deviceConnectionStateLiveDataProvider;

  /**
   * Keeps the nine providers exactly as they are passed and is reachable only through create().
   */
  private SpotifyDeepLinkViewModel_Factory(Provider<SavedStateHandle> savedStateHandlerProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider,
      Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider,
      Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider,
      Provider<DeviceConnectionStateLiveData> deviceConnectionStateLiveDataProvider) {
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.deviceProvider = deviceProvider;
    this.updateDefaultVoiceAssistantApplicationUseCaseProvider = updateDefaultVoiceAssistantApplicationUseCaseProvider;
    this.getMyControlsDefaultConfigurationUseCaseProvider = getMyControlsDefaultConfigurationUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.setSpotifyTapEnabledUseCaseProvider = setSpotifyTapEnabledUseCaseProvider;
    this.updateMyControlsUseCaseProvider = updateMyControlsUseCaseProvider;
    this.getMyControlsConfigurationUseCaseProvider = getMyControlsConfigurationUseCaseProvider;
    this.deviceConnectionStateLiveDataProvider = deviceConnectionStateLiveDataProvider;
  }

  @Override
  public SpotifyDeepLinkViewModel get() {
    // Each call resolves all nine providers again and returns a new view model; whether a provider
    // returns a shared object depends on its scope, which this class does not set. The values are
    // passed positionally, so this order must follow the constructor's parameter order.
    return newInstance(savedStateHandlerProvider.get(), deviceProvider.get(), updateDefaultVoiceAssistantApplicationUseCaseProvider.get(), getMyControlsDefaultConfigurationUseCaseProvider.get(), mainDispatcherProvider.get(), setSpotifyTapEnabledUseCaseProvider.get(), updateMyControlsUseCaseProvider.get(), getMyControlsConfigurationUseCaseProvider.get(), deviceConnectionStateLiveDataProvider.get());
  }

  /**
   * Static entry point for building the factory; the arguments go to the private constructor in
   * the same order.
   */
  public static SpotifyDeepLinkViewModel_Factory create(Provider<SavedStateHandle> savedStateHandlerProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider,
      Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider,
      Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider,
      Provider<DeviceConnectionStateLiveData> deviceConnectionStateLiveDataProvider) {
    return new SpotifyDeepLinkViewModel_Factory(savedStateHandlerProvider, deviceProvider, updateDefaultVoiceAssistantApplicationUseCaseProvider, getMyControlsDefaultConfigurationUseCaseProvider, mainDispatcherProvider, setSpotifyTapEnabledUseCaseProvider, updateMyControlsUseCaseProvider, getMyControlsConfigurationUseCaseProvider, deviceConnectionStateLiveDataProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without the providers;
   * get() delegates here, so both paths call the constructor the same way.
   */
  public static SpotifyDeepLinkViewModel newInstance(SavedStateHandle savedStateHandler,
      DeviceProvider deviceProvider,
      UpdateDefaultVoiceAssistantApplicationUseCase updateDefaultVoiceAssistantApplicationUseCase,
      GetMyControlsDefaultConfigurationUseCase getMyControlsDefaultConfigurationUseCase,
      CoroutineDispatcher mainDispatcher, SetSpotifyTapEnabledUseCase setSpotifyTapEnabledUseCase,
      UpdateMyControlsActionUseCase updateMyControlsUseCase,
      GetMyControlsConfigurationUseCase getMyControlsConfigurationUseCase,
      DeviceConnectionStateLiveData deviceConnectionStateLiveData) {
    // All nine arguments go straight to the constructor in parameter order, so any change to that
    // constructor's signature must be mirrored here, in get() and in create().
    return new SpotifyDeepLinkViewModel(savedStateHandler, deviceProvider, updateDefaultVoiceAssistantApplicationUseCase, getMyControlsDefaultConfigurationUseCase, mainDispatcher, setSpotifyTapEnabledUseCase, updateMyControlsUseCase, getMyControlsConfigurationUseCase, deviceConnectionStateLiveData);
  }
}
