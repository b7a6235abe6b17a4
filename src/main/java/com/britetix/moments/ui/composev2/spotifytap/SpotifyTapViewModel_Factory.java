/*
 * Builds SpotifyTapViewModel objects from twelve stored providers. create() records the providers,
 * and each get() calls get() once on every provider and passes the twelve values to newInstance(),
 * which invokes the ViewModel constructor. Nothing is cached, so two get() calls produce two
 * separate ViewModels. Whether the dependencies handed over are shared or new each time depends on
 * how each provider is bound, not on this class. newInstance() can also be called directly by code
 * that already holds resolved dependencies.
 */
package com.britetix.moments.ui.composev2.spotifytap;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.GetSpotifyTapEnabledUseCase;
import com.britetix.moments.jabralib.usecases.SetSpotifyTapEnabledUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase;
import com.britetix.moments.spotify.SpotifyApkChecker;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpotifyTapViewModel_Factory implements Factory<SpotifyTapViewModel> {
  /**
   * Read inside get(), so each ViewModel receives the handle the provider yields at construction
   * time rather than one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Unlike the other fields it lacks a Provider suffix, yet it holds a Provider<DeviceProvider>;
   * get() unwraps it to the DeviceProvider itself.
   */
  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<SpotifyApkChecker> spotifyApkCheckerProvider;

  private final Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider;

  private final Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider;

  /**
   * The field name drops "Action" from the type UpdateMyControlsActionUseCase, matching the
   * newInstance parameter name updateMyControlsUseCase.
   */
  private final Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider;

  private final Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider;

  private final Provider<GetDefaultVoiceAssistantApplicationUseCase> getDefaultVoiceAssistantApplicationUseCaseProvider;

  private final Provider<PreferencesCardRepository> preferencesCardRepositoryProvider;

  private final Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider;

  private final Provider<GetSpotifyTapEnabledUseCase> getSpotifyTapEnabledUseCaseProvider;

  /**
   * Passed last, as the twelfth argument; which dispatcher actually arrives is decided by whatever
   * binding supplies this provider.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Private, so instances come only from create(), whose arguments arrive in the same order as
   * these fields.
   */
  private SpotifyTapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<SpotifyApkChecker> spotifyApkCheckerProvider,
      Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider,
      Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider,
      Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider,
      Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<GetDefaultVoiceAssistantApplicationUseCase> getDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<PreferencesCardRepository> preferencesCardRepositoryProvider,
      Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider,
      Provider<GetSpotifyTapEnabledUseCase> getSpotifyTapEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Providers are stored as given with no null checks; a null provider only fails later, with a
    // NullPointerException when get() dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.spotifyApkCheckerProvider = spotifyApkCheckerProvider;
    this.getMyControlsConfigurationUseCaseProvider = getMyControlsConfigurationUseCaseProvider;
    this.getMyControlsDefaultConfigurationUseCaseProvider = getMyControlsDefaultConfigurationUseCaseProvider;
    this.updateMyControlsUseCaseProvider = updateMyControlsUseCaseProvider;
    this.updateDefaultVoiceAssistantApplicationUseCaseProvider = updateDefaultVoiceAssistantApplicationUseCaseProvider;
    this.getDefaultVoiceAssistantApplicationUseCaseProvider = getDefaultVoiceAssistantApplicationUseCaseProvider;
    this.preferencesCardRepositoryProvider = preferencesCardRepositoryProvider;
    this.setSpotifyTapEnabledUseCaseProvider = setSpotifyTapEnabledUseCaseProvider;
    this.getSpotifyTapEnabledUseCaseProvider = getSpotifyTapEnabledUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SpotifyTapViewModel get() {
    // Argument order mirrors newInstance exactly. All twelve parameter types are distinct, so
    // swapping two arguments would not compile. A provider that throws inside get() aborts
    // construction, and no ViewModel is returned.
    return newInstance(savedStateHandleProvider.get(), deviceProvider.get(), spotifyApkCheckerProvider.get(), getMyControlsConfigurationUseCaseProvider.get(), getMyControlsDefaultConfigurationUseCaseProvider.get(), updateMyControlsUseCaseProvider.get(), updateDefaultVoiceAssistantApplicationUseCaseProvider.get(), getDefaultVoiceAssistantApplicationUseCaseProvider.get(), preferencesCardRepositoryProvider.get(), setSpotifyTapEnabledUseCaseProvider.get(), getSpotifyTapEnabledUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static entry point for building the factory; it performs no work beyond the private
   * constructor, so calling it twice yields two independent factories sharing the same providers.
   */
  public static SpotifyTapViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceProvider> deviceProvider,
      Provider<SpotifyApkChecker> spotifyApkCheckerProvider,
      Provider<GetMyControlsConfigurationUseCase> getMyControlsConfigurationUseCaseProvider,
      Provider<GetMyControlsDefaultConfigurationUseCase> getMyControlsDefaultConfigurationUseCaseProvider,
      Provider<UpdateMyControlsActionUseCase> updateMyControlsUseCaseProvider,
      Provider<UpdateDefaultVoiceAssistantApplicationUseCase> updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<GetDefaultVoiceAssistantApplicationUseCase> getDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider<PreferencesCardRepository> preferencesCardRepositoryProvider,
      Provider<SetSpotifyTapEnabledUseCase> setSpotifyTapEnabledUseCaseProvider,
      Provider<GetSpotifyTapEnabledUseCase> getSpotifyTapEnabledUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SpotifyTapViewModel_Factory(savedStateHandleProvider, deviceProvider, spotifyApkCheckerProvider, getMyControlsConfigurationUseCaseProvider, getMyControlsDefaultConfigurationUseCaseProvider, updateMyControlsUseCaseProvider, updateDefaultVoiceAssistantApplicationUseCaseProvider, getDefaultVoiceAssistantApplicationUseCaseProvider, preferencesCardRepositoryProvider, setSpotifyTapEnabledUseCaseProvider, getSpotifyTapEnabledUseCaseProvider, mainDispatcherProvider);
  }

  /**
   * Constructor pass-through usable without providers. It adds no caching and no argument checks,
   * so whatever the SpotifyTapViewModel constructor does with a null argument applies unchanged.
   */
  public static SpotifyTapViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider,
      SpotifyApkChecker spotifyApkChecker,
      GetMyControlsConfigurationUseCase getMyControlsConfigurationUseCase,
      GetMyControlsDefaultConfigurationUseCase getMyControlsDefaultConfigurationUseCase,
      UpdateMyControlsActionUseCase updateMyControlsUseCase,
      UpdateDefaultVoiceAssistantApplicationUseCase updateDefaultVoiceAssistantApplicationUseCase,
      GetDefaultVoiceAssistantApplicationUseCase getDefaultVoiceAssistantApplicationUseCase,
      PreferencesCardRepository preferencesCardRepository,
      SetSpotifyTapEnabledUseCase setSpotifyTapEnabledUseCase,
      GetSpotifyTapEnabledUseCase getSpotifyTapEnabledUseCase,
      CoroutineDispatcher mainDispatcher) {
    // Arguments keep the constructor's parameter order; for example, the eleventh argument,
    // getSpotifyTapEnabledUseCase, must stay right after setSpotifyTapEnabledUseCase.
    return new SpotifyTapViewModel(savedStateHandle, deviceProvider, spotifyApkChecker, getMyControlsConfigurationUseCase, getMyControlsDefaultConfigurationUseCase, updateMyControlsUseCase, updateDefaultVoiceAssistantApplicationUseCase, getDefaultVoiceAssistantApplicationUseCase, preferencesCardRepository, setSpotifyTapEnabledUseCase, getSpotifyTapEnabledUseCase, mainDispatcher);
  }
}
