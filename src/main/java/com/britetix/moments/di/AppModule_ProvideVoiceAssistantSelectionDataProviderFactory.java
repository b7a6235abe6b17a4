/*
 * Builds a VoiceAssistantSelectionDataProvider from six dependencies: get resolves each one from
 * its stored provider, and the static method passes them in a fixed order to AppModule.INSTANCE
 * and rejects a null result. The factory keeps only the providers, never the resolved objects, so
 * every get call resolves all six again. Construction goes through create, which forwards its
 * arguments unchanged to the private constructor.
 */
package com.britetix.moments.di;

import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionDataProvider;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager;
import com.britetix.moments.ui.util.ResourceProvider;
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link VoiceAssistantSelectionDataProvider}
 */
public final class AppModule_ProvideVoiceAssistantSelectionDataProviderFactory implements Factory<VoiceAssistantSelectionDataProvider> {

  private final Provider<HeadsetManager> headsetManagerProvider;

  /**
   * Typed as PreferencesVoiceAssistantRepository, not the VoiceAssistantRepository that
   * AppModule_ProvideVoiceAssistantRepositoryFactory supplies; the static method receives it under
   * the name voiceAssistantSelectionStore.
   */
  private final Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider;

  /**
   * Its value reaches the module as the headsetRepository argument.
   */
  private final Provider<HeadsetPreferences> headsetRepoProvider;

  private final Provider<VoiceAssistantSelectionManager> voiceAssistantSelectionManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Typed only as CoroutineDispatcher, the type that both AppModule_ProvidesIoDispatcherFactory
   * and AppModule_ProvidesMainDispatcherFactory produce, so this field alone does not say which
   * dispatcher arrives.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private AppModule_ProvideVoiceAssistantSelectionDataProviderFactory(Provider<HeadsetManager> headsetManagerProvider,
      Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider, Provider<HeadsetPreferences> headsetRepoProvider,
      Provider<VoiceAssistantSelectionManager> voiceAssistantSelectionManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
    this.voiceAssistantRepositoryProvider = voiceAssistantRepositoryProvider;
    this.headsetRepoProvider = headsetRepoProvider;
    this.voiceAssistantSelectionManagerProvider = voiceAssistantSelectionManagerProvider;
    this.resourceProvider = resourceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * All six provider types differ, so passing them out of order fails to compile rather than
   * wiring the wrong dependency.
   */
  public static AppModule_ProvideVoiceAssistantSelectionDataProviderFactory create(Provider<HeadsetManager> headsetManagerProvider,
      Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider, Provider<HeadsetPreferences> headsetRepoProvider,
      Provider<VoiceAssistantSelectionManager> voiceAssistantSelectionManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AppModule_ProvideVoiceAssistantSelectionDataProviderFactory(headsetManagerProvider, voiceAssistantRepositoryProvider,
        headsetRepoProvider, voiceAssistantSelectionManagerProvider, resourceProvider, coroutineDispatcherProvider);
  }

  public static VoiceAssistantSelectionDataProvider provideVoiceAssistantSelectionDataProvider(HeadsetManager headsetManager,
      PreferencesVoiceAssistantRepository voiceAssistantSelectionStore, HeadsetPreferences headsetRepository,
      VoiceAssistantSelectionManager voiceAssistantSelectionManager, ResourceProvider resourceProvider,
      CoroutineDispatcher coroutineDispatcher) {
    // The module call keeps the parameter order: manager, store, headset preferences, selection
    // manager, resources, dispatcher.
    VoiceAssistantSelectionDataProvider voiceAssistantSelectionDataProvider = AppModule.INSTANCE.provideVoiceAssistantSelectionDataProvider(
        headsetManager, voiceAssistantSelectionStore, headsetRepository, voiceAssistantSelectionManager, resourceProvider,
        coroutineDispatcher);
    return Preconditions.checkNotNull(voiceAssistantSelectionDataProvider);
  }

  @Override
  public VoiceAssistantSelectionDataProvider get() {
    // Java evaluates these get calls left to right, so the providers are asked in field order; if
    // one throws, the later ones are not asked and the module is never called.
    return provideVoiceAssistantSelectionDataProvider(headsetManagerProvider.get(), voiceAssistantRepositoryProvider.get(),
        headsetRepoProvider.get(), voiceAssistantSelectionManagerProvider.get(), resourceProvider.get(), coroutineDispatcherProvider.get());
  }
}
