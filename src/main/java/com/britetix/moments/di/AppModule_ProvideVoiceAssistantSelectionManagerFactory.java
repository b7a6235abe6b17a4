/*
 * Creates a VoiceAssistantSelectionManager from a HeadsetManager, an AvsAuthorizationManager, an
 * AlexaAMAApkChecker, a PreferencesVoiceAssistantRepository, an Android Context and a
 * CoroutineDispatcher. get resolves all six from the stored providers and passes them to the
 * static method, which delegates to AppModule.INSTANCE and rejects a null result. The factory
 * caches nothing it resolves, so each get call resolves every dependency again.
 */
package com.britetix.moments.di;

import android.content.Context;

import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantSelectionManager;
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository;
import com.britetix.moments.voiceassistant.alexaama.AlexaAMAApkChecker;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link VoiceAssistantSelectionManager}
 */
public final class AppModule_ProvideVoiceAssistantSelectionManagerFactory implements Factory<VoiceAssistantSelectionManager> {

  private final Provider<HeadsetManager> headsetManagerProvider;

  private final Provider<AvsAuthorizationManager> avsAuthorizationManagerProvider;

  private final Provider<AlexaAMAApkChecker> alexaAMAApkCheckerProvider;

  /**
   * The same PreferencesVoiceAssistantRepository type that
   * AppModule_ProvideVoiceAssistantSelectionDataProviderFactory asks for; here it reaches the
   * module as voiceAssistantSelectionStore.
   */
  private final Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider;

  /**
   * The Context goes to the module as it is, and this class does not fix which kind of Context is
   * bound.
   */
  private final Provider<Context> contextProvider;

  /**
   * Typed only as CoroutineDispatcher, so the field does not by itself show whether the IO or the
   * main dispatcher factory feeds it.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private AppModule_ProvideVoiceAssistantSelectionManagerFactory(Provider<HeadsetManager> headsetManagerProvider,
      Provider<AvsAuthorizationManager> avsAuthorizationManagerProvider, Provider<AlexaAMAApkChecker> alexaAMAApkCheckerProvider,
      Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {

    this.headsetManagerProvider = headsetManagerProvider;
    this.avsAuthorizationManagerProvider = avsAuthorizationManagerProvider;
    this.alexaAMAApkCheckerProvider = alexaAMAApkCheckerProvider;
    this.voiceAssistantRepositoryProvider = voiceAssistantRepositoryProvider;
    this.contextProvider = contextProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * The six providers all have distinct types, so a reordered argument list fails to compile
   * instead of wiring the wrong dependency.
   */
  public static AppModule_ProvideVoiceAssistantSelectionManagerFactory create(Provider<HeadsetManager> headsetManagerProvider,
      Provider<AvsAuthorizationManager> avsAuthorizationManagerProvider, Provider<AlexaAMAApkChecker> alexaAMAApkCheckerProvider,
      Provider<PreferencesVoiceAssistantRepository> voiceAssistantRepositoryProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AppModule_ProvideVoiceAssistantSelectionManagerFactory(headsetManagerProvider, avsAuthorizationManagerProvider,
        alexaAMAApkCheckerProvider, voiceAssistantRepositoryProvider, contextProvider, coroutineDispatcherProvider);
  }

  public static VoiceAssistantSelectionManager provideVoiceAssistantSelectionManager(HeadsetManager headsetManager,
      AvsAuthorizationManager avsAuthorizationManager, AlexaAMAApkChecker alexaAMAApkChecker,
      PreferencesVoiceAssistantRepository voiceAssistantSelectionStore, Context context, CoroutineDispatcher coroutineDispatcher) {
    // Any exception thrown while the module builds the manager propagates unchanged, and only a
    // null return is turned into NullPointerException.
    VoiceAssistantSelectionManager voiceAssistantSelectionManager = AppModule.INSTANCE.provideVoiceAssistantSelectionManager(headsetManager,
        avsAuthorizationManager, alexaAMAApkChecker, voiceAssistantSelectionStore, context, coroutineDispatcher);
    return Preconditions.checkNotNull(voiceAssistantSelectionManager);
  }

  @Override
  public VoiceAssistantSelectionManager get() {
    // The providers are called left to right; a failure in an earlier one leaves the later ones
    // unasked and skips the module call.
    return provideVoiceAssistantSelectionManager(headsetManagerProvider.get(), avsAuthorizationManagerProvider.get(),
        alexaAMAApkCheckerProvider.get(), voiceAssistantRepositoryProvider.get(), contextProvider.get(), coroutineDispatcherProvider.get());
  }
}
