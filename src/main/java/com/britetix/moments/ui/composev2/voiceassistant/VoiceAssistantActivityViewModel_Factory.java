/*
 * Builds VoiceAssistantActivityViewModel instances for Dagger. create() stores six Providers. Each
 * get() pulls one value from every provider, casts it to the matching constructor parameter type
 * and hands all six to newInstance(), which calls the constructor in the same order. newInstance()
 * can also be called directly with ready objects, skipping the providers.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

import com.britetix.moments.alexalib.Alexa;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoiceAssistantActivityViewModel_Factory implements Factory {
  /**
   * Providers are raw types, so a binding of the wrong type shows up only as a ClassCastException
   * inside get(), not when create() is called.
   */
  private final Provider deviceProvider;

  private final Provider headsetRepoProvider;

  private final Provider headsetPreferencesProvider;

  private final Provider mainDispatcherProvider;

  private final Provider voiceAssistantRepoProvider;

  private final Provider alexaProvider;

  /**
   * Private, so instances come only from create(); the providers are stored without calling get().
   */
  private VoiceAssistantActivityViewModel_Factory(Provider deviceProvider,
      Provider headsetRepoProvider,
      Provider headsetPreferencesProvider,
      Provider mainDispatcherProvider,
      Provider voiceAssistantRepoProvider,
      Provider alexaProvider) {
    this.deviceProvider = deviceProvider;
    this.headsetRepoProvider = headsetRepoProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.voiceAssistantRepoProvider = voiceAssistantRepoProvider;
    this.alexaProvider = alexaProvider;
  }

  @Override
  public VoiceAssistantActivityViewModel get() {
    // Arguments are evaluated left to right, so deviceProvider.get() runs first; if any provider
    // throws, the later ones are never called and no ViewModel is built.
    return newInstance((DeviceProvider) deviceProvider.get(), (HeadsetRepo) headsetRepoProvider.get(), (HeadsetPreferences) headsetPreferencesProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get(), (VoiceAssistantRepository) voiceAssistantRepoProvider.get(), (Alexa) alexaProvider.get());
  }

  /**
   * Takes providers in the constructor's order; swapping two of them still compiles but fails at
   * the cast in get().
   */
  public static VoiceAssistantActivityViewModel_Factory create(
      Provider deviceProvider, Provider headsetRepoProvider,
      Provider headsetPreferencesProvider,
      Provider mainDispatcherProvider,
      Provider voiceAssistantRepoProvider, Provider alexaProvider) {
    return new VoiceAssistantActivityViewModel_Factory(deviceProvider, headsetRepoProvider, headsetPreferencesProvider, mainDispatcherProvider, voiceAssistantRepoProvider, alexaProvider);
  }

  /**
   * Parameter order here must match the VoiceAssistantActivityViewModel constructor it forwards
   * to.
   */
  public static VoiceAssistantActivityViewModel newInstance(DeviceProvider deviceProvider,
      HeadsetRepo headsetRepo, HeadsetPreferences headsetPreferences,
      CoroutineDispatcher mainDispatcher, VoiceAssistantRepository voiceAssistantRepository,
      Alexa alexa) {
    return new VoiceAssistantActivityViewModel(deviceProvider, headsetRepo, headsetPreferences, mainDispatcher, voiceAssistantRepository, alexa);
  }
}
