/*
 * Builds VoiceAssistantViewModel instances for Dagger from twenty-five Providers held as fields.
 * create() is the only way to get a factory, since the constructor is private, and it stores the
 * providers unchanged. Each get() call asks every provider for exactly one value, casts it to the
 * matching parameter type and passes all twenty-five to newInstance(). newInstance() calls the
 * VoiceAssistantViewModel constructor with them in the same order. newInstance() can also be
 * called directly with ready objects, which skips the providers and their casts entirely.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.app.repo.AppRepo;
import com.britetix.moments.app.repo.PreferencesApplicationRepo;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData;
import com.britetix.moments.jabralib.livedata.features.MyControlsConfigLiveData;
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.GetESNUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsDefaultConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase;
import com.britetix.moments.jabralib.usecases.GetVoiceAssistantWakewordStatusUseCase;
import com.britetix.moments.jabralib.usecases.IsGoogleBistoConnectedUseCase;
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase;
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateMyControlsActionUseCase;
import com.britetix.moments.jabralib.usecases.UpdateVoiceAssistantWakewordStatusUseCase;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionDataProvider;
import com.britetix.moments.ui.util.ResourceProvider;
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The Provider fields are raw, so the compiler never checks binding types; a mismatch appears only
 * as a ClassCastException inside get().
 */
public final class VoiceAssistantViewModel_Factory implements Factory {
  /**
   * First argument; cast to SavedStateHandle, the only parameter type that comes from the androidx
   * lifecycle library.
   */
  private final Provider savedStateHandleProvider;

  /**
   * The field is a javax Provider; the value it yields is a DeviceProvider, passed second.
   */
  private final Provider deviceProvider;

  /**
   * Third; cast to AppRepo, so binding any other type fails when get() runs, not when create()
   * does.
   */
  private final Provider appRepoProvider;

  /**
   * Fourth; cast to HeadsetPreferences, a type the activity ViewModel factory also takes.
   */
  private final Provider headsetPreferencesProvider;

  /**
   * Fifth; cast to PreferencesApplicationRepo, a distinct type from the AppRepo taken third, so
   * swapping the two providers fails at the cast.
   */
  private final Provider preferencesApplicationRepoProvider;

  /**
   * Sixth; cast to PreferencesCardRepository.
   */
  private final Provider preferencesCardRepositoryProvider;

  /**
   * Seventh; cast to AlexaAMAApkChecker.
   */
  private final Provider alexaAMAApkCheckerProvider;

  /**
   * Eighth; get() casts its value to GetSupportedVoiceAssistantApplicationsUseCase.
   */
  private final Provider getSupportedVoiceAssistantApplicationUseCaseProvider;

  /**
   * Ninth and tenth arguments pair a read and an update use case for the default voice assistant
   * application; they are distinct types, so swapping them fails at the cast.
   */
  private final Provider getDefaultVoiceAssistantApplicationUseCaseProvider;

  private final Provider updateDefaultVoiceAssistantApplicationUseCaseProvider;

  /**
   * Eleventh and twelfth arguments are the read and update use cases for button control state,
   * again distinct types in that order.
   */
  private final Provider getButtonControlStateUseCaseProvider;

  private final Provider updateButtonControlStateUseCaseProvider;

  /**
   * Thirteenth; cast to IsGoogleBistoConnectedUseCase.
   */
  private final Provider isGoogleBistoConnectedUseCaseProvider;

  /**
   * Fourteenth and fifteenth arguments are the read and update use cases for the voice assistant
   * wakeword status.
   */
  private final Provider getVoiceAssistantWakewordStatusUseCaseProvider;

  private final Provider updateVoiceAssistantWakewordStatusUseCaseProvider;

  /**
   * Sixteenth and seventeenth arguments are the current and default My Controls configuration use
   * cases; both are read types, but distinct ones, so a swap still fails at the cast.
   */
  private final Provider getMyControlsConfigurationUseCaseProvider;

  private final Provider getMyControlsDefaultConfigurationUseCaseProvider;

  /**
   * Eighteenth; cast to UpdateMyControlsActionUseCase.
   */
  private final Provider updateMyControlsActionUseCaseProvider;

  /**
   * Nineteenth; cast to IsLEAudioConnectedUseCase.
   */
  private final Provider isLEAudioConnectedUseCaseProvider;

  /**
   * Twentieth; cast to GetESNUseCase.
   */
  private final Provider getESNUseCaseProvider;

  /**
   * Twenty-first; cast to MyControlsConfigLiveData and passed as newInstance's
   * myControlsConfigLiveDataMedia parameter.
   */
  private final Provider myControlsConfigLiveDataMediaProvider;

  /**
   * Twenty-second; cast to CoroutineDispatcher, the only parameter from the kotlinx coroutines
   * library.
   */
  private final Provider mainDispatcherProvider;

  /**
   * Twenty-third; a javax Provider whose value is a VoiceAssistantSelectionDataProvider, so the
   * name matches the yielded object, not this wrapper.
   */
  private final Provider voiceAssistantSelectionDataProvider;

  /**
   * Twenty-fourth; likewise a javax Provider whose yielded value is a ResourceProvider.
   */
  private final Provider resourceProvider;

  /**
   * Twenty-fifth and last; cast to DeviceConnectionStateLiveData.
   */
  private final Provider deviceConnectionStateLiveDataProvider;

  /**
   * Stores each provider as given without calling get(), so no dependency is resolved until the
   * first get().
   */
  private VoiceAssistantViewModel_Factory(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider appRepoProvider,
      Provider headsetPreferencesProvider,
      Provider preferencesApplicationRepoProvider,
      Provider preferencesCardRepositoryProvider,
      Provider alexaAMAApkCheckerProvider,
      Provider getSupportedVoiceAssistantApplicationUseCaseProvider,
      Provider getDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider getButtonControlStateUseCaseProvider,
      Provider updateButtonControlStateUseCaseProvider,
      Provider isGoogleBistoConnectedUseCaseProvider,
      Provider getVoiceAssistantWakewordStatusUseCaseProvider,
      Provider updateVoiceAssistantWakewordStatusUseCaseProvider,
      Provider getMyControlsConfigurationUseCaseProvider,
      Provider getMyControlsDefaultConfigurationUseCaseProvider,
      Provider updateMyControlsActionUseCaseProvider,
      Provider isLEAudioConnectedUseCaseProvider,
      Provider getESNUseCaseProvider,
      Provider myControlsConfigLiveDataMediaProvider,
      Provider mainDispatcherProvider,
      Provider voiceAssistantSelectionDataProvider,
      Provider resourceProvider,
      Provider deviceConnectionStateLiveDataProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceProvider = deviceProvider;
    this.appRepoProvider = appRepoProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.preferencesApplicationRepoProvider = preferencesApplicationRepoProvider;
    this.preferencesCardRepositoryProvider = preferencesCardRepositoryProvider;
    this.alexaAMAApkCheckerProvider = alexaAMAApkCheckerProvider;
    this.getSupportedVoiceAssistantApplicationUseCaseProvider = getSupportedVoiceAssistantApplicationUseCaseProvider;
    this.getDefaultVoiceAssistantApplicationUseCaseProvider = getDefaultVoiceAssistantApplicationUseCaseProvider;
    this.updateDefaultVoiceAssistantApplicationUseCaseProvider = updateDefaultVoiceAssistantApplicationUseCaseProvider;
    this.getButtonControlStateUseCaseProvider = getButtonControlStateUseCaseProvider;
    this.updateButtonControlStateUseCaseProvider = updateButtonControlStateUseCaseProvider;
    this.isGoogleBistoConnectedUseCaseProvider = isGoogleBistoConnectedUseCaseProvider;
    this.getVoiceAssistantWakewordStatusUseCaseProvider = getVoiceAssistantWakewordStatusUseCaseProvider;
    this.updateVoiceAssistantWakewordStatusUseCaseProvider = updateVoiceAssistantWakewordStatusUseCaseProvider;
    this.getMyControlsConfigurationUseCaseProvider = getMyControlsConfigurationUseCaseProvider;
    this.getMyControlsDefaultConfigurationUseCaseProvider = getMyControlsDefaultConfigurationUseCaseProvider;
    this.updateMyControlsActionUseCaseProvider = updateMyControlsActionUseCaseProvider;
    this.isLEAudioConnectedUseCaseProvider = isLEAudioConnectedUseCaseProvider;
    this.getESNUseCaseProvider = getESNUseCaseProvider;
    this.myControlsConfigLiveDataMediaProvider = myControlsConfigLiveDataMediaProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.voiceAssistantSelectionDataProvider = voiceAssistantSelectionDataProvider;
    this.resourceProvider = resourceProvider;
    this.deviceConnectionStateLiveDataProvider = deviceConnectionStateLiveDataProvider;
  }

  @Override
  public VoiceAssistantViewModel get() {
    // Java evaluates the twenty-five get() calls left to right, savedStateHandleProvider first and
    // deviceConnectionStateLiveDataProvider last; if the tenth throws, the remaining fifteen are
    // never called and no ViewModel is built.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (DeviceProvider) deviceProvider.get(), (AppRepo) appRepoProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get(), (PreferencesApplicationRepo) preferencesApplicationRepoProvider.get(), (PreferencesCardRepository) preferencesCardRepositoryProvider.get(), (AlexaAMAApkChecker) alexaAMAApkCheckerProvider.get(), (GetSupportedVoiceAssistantApplicationsUseCase) getSupportedVoiceAssistantApplicationUseCaseProvider.get(), (GetDefaultVoiceAssistantApplicationUseCase) getDefaultVoiceAssistantApplicationUseCaseProvider.get(), (UpdateDefaultVoiceAssistantApplicationUseCase) updateDefaultVoiceAssistantApplicationUseCaseProvider.get(), (GetButtonControlStateUseCase) getButtonControlStateUseCaseProvider.get(), (UpdateButtonControlStateUseCase) updateButtonControlStateUseCaseProvider.get(), (IsGoogleBistoConnectedUseCase) isGoogleBistoConnectedUseCaseProvider.get(), (GetVoiceAssistantWakewordStatusUseCase) getVoiceAssistantWakewordStatusUseCaseProvider.get(), (UpdateVoiceAssistantWakewordStatusUseCase) updateVoiceAssistantWakewordStatusUseCaseProvider.get(), (GetMyControlsConfigurationUseCase) getMyControlsConfigurationUseCaseProvider.get(), (GetMyControlsDefaultConfigurationUseCase) getMyControlsDefaultConfigurationUseCaseProvider.get(), (UpdateMyControlsActionUseCase) updateMyControlsActionUseCaseProvider.get(), (IsLEAudioConnectedUseCase) isLEAudioConnectedUseCaseProvider.get(), (GetESNUseCase) getESNUseCaseProvider.get(), (MyControlsConfigLiveData) myControlsConfigLiveDataMediaProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get(), (VoiceAssistantSelectionDataProvider) voiceAssistantSelectionDataProvider.get(), (ResourceProvider) resourceProvider.get(), (DeviceConnectionStateLiveData) deviceConnectionStateLiveDataProvider.get());
  }

  /**
   * Parameter order matches the constructor; all are raw Providers, so a swap compiles and fails
   * only at a cast in get().
   */
  public static VoiceAssistantViewModel_Factory create(Provider savedStateHandleProvider,
      Provider deviceProvider, Provider appRepoProvider,
      Provider headsetPreferencesProvider,
      Provider preferencesApplicationRepoProvider,
      Provider preferencesCardRepositoryProvider,
      Provider alexaAMAApkCheckerProvider,
      Provider getSupportedVoiceAssistantApplicationUseCaseProvider,
      Provider getDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider updateDefaultVoiceAssistantApplicationUseCaseProvider,
      Provider getButtonControlStateUseCaseProvider,
      Provider updateButtonControlStateUseCaseProvider,
      Provider isGoogleBistoConnectedUseCaseProvider,
      Provider getVoiceAssistantWakewordStatusUseCaseProvider,
      Provider updateVoiceAssistantWakewordStatusUseCaseProvider,
      Provider getMyControlsConfigurationUseCaseProvider,
      Provider getMyControlsDefaultConfigurationUseCaseProvider,
      Provider updateMyControlsActionUseCaseProvider,
      Provider isLEAudioConnectedUseCaseProvider,
      Provider getESNUseCaseProvider,
      Provider myControlsConfigLiveDataMediaProvider,
      Provider mainDispatcherProvider,
      Provider voiceAssistantSelectionDataProvider,
      Provider resourceProvider,
      Provider deviceConnectionStateLiveDataProvider) {
    return new VoiceAssistantViewModel_Factory(savedStateHandleProvider, deviceProvider, appRepoProvider, headsetPreferencesProvider, preferencesApplicationRepoProvider, preferencesCardRepositoryProvider, alexaAMAApkCheckerProvider, getSupportedVoiceAssistantApplicationUseCaseProvider, getDefaultVoiceAssistantApplicationUseCaseProvider, updateDefaultVoiceAssistantApplicationUseCaseProvider, getButtonControlStateUseCaseProvider, updateButtonControlStateUseCaseProvider, isGoogleBistoConnectedUseCaseProvider, getVoiceAssistantWakewordStatusUseCaseProvider, updateVoiceAssistantWakewordStatusUseCaseProvider, getMyControlsConfigurationUseCaseProvider, getMyControlsDefaultConfigurationUseCaseProvider, updateMyControlsActionUseCaseProvider, isLEAudioConnectedUseCaseProvider, getESNUseCaseProvider, myControlsConfigLiveDataMediaProvider, mainDispatcherProvider, voiceAssistantSelectionDataProvider, resourceProvider, deviceConnectionStateLiveDataProvider);
  }

  /**
   * Order here must match the VoiceAssistantViewModel constructor; the arguments are passed on
   * with no checks of their own.
   */
  public static VoiceAssistantViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceProvider deviceProvider, AppRepo appRepo, HeadsetPreferences headsetPreferences,
      PreferencesApplicationRepo preferencesApplicationRepo,
      PreferencesCardRepository preferencesCardRepository, AlexaAMAApkChecker alexaAMAApkChecker,
      GetSupportedVoiceAssistantApplicationsUseCase getSupportedVoiceAssistantApplicationUseCase,
      GetDefaultVoiceAssistantApplicationUseCase getDefaultVoiceAssistantApplicationUseCase,
      UpdateDefaultVoiceAssistantApplicationUseCase updateDefaultVoiceAssistantApplicationUseCase,
      GetButtonControlStateUseCase getButtonControlStateUseCase,
      UpdateButtonControlStateUseCase updateButtonControlStateUseCase,
      IsGoogleBistoConnectedUseCase isGoogleBistoConnectedUseCase,
      GetVoiceAssistantWakewordStatusUseCase getVoiceAssistantWakewordStatusUseCase,
      UpdateVoiceAssistantWakewordStatusUseCase updateVoiceAssistantWakewordStatusUseCase,
      GetMyControlsConfigurationUseCase getMyControlsConfigurationUseCase,
      GetMyControlsDefaultConfigurationUseCase getMyControlsDefaultConfigurationUseCase,
      UpdateMyControlsActionUseCase updateMyControlsActionUseCase,
      IsLEAudioConnectedUseCase isLEAudioConnectedUseCase, GetESNUseCase getESNUseCase,
      MyControlsConfigLiveData myControlsConfigLiveDataMedia, CoroutineDispatcher mainDispatcher,
      VoiceAssistantSelectionDataProvider voiceAssistantSelectionDataProvider,
      ResourceProvider resourceProvider,
      DeviceConnectionStateLiveData deviceConnectionStateLiveData) {
    return new VoiceAssistantViewModel(savedStateHandle, deviceProvider, appRepo, headsetPreferences, preferencesApplicationRepo, preferencesCardRepository, alexaAMAApkChecker, getSupportedVoiceAssistantApplicationUseCase, getDefaultVoiceAssistantApplicationUseCase, updateDefaultVoiceAssistantApplicationUseCase, getButtonControlStateUseCase, updateButtonControlStateUseCase, isGoogleBistoConnectedUseCase, getVoiceAssistantWakewordStatusUseCase, updateVoiceAssistantWakewordStatusUseCase, getMyControlsConfigurationUseCase, getMyControlsDefaultConfigurationUseCase, updateMyControlsActionUseCase, isLEAudioConnectedUseCase, getESNUseCase, myControlsConfigLiveDataMedia, mainDispatcher, voiceAssistantSelectionDataProvider, resourceProvider, deviceConnectionStateLiveData);
  }
}
