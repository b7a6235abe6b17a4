/*
 * Builds SingleVoiceAssistantViewModel instances for dependency injection. create() stores nine
 * untyped providers. Each get() asks every provider for a value, casts it to the matching
 * constructor parameter type and passes them all to newInstance(), which calls the ViewModel
 * constructor. Only the providers are kept, so each get() yields a new ViewModel built from
 * whatever the providers return at that moment.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.spotify.SpotifyApkChecker;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SingleVoiceAssistantViewModel_Factory implements Factory {
    /**
     * Raw Provider fields, so their types are checked only by the casts in get(). The nine fields
     * follow the ViewModel constructor's parameter order.
     */
    private final Provider savedStateHandlerProvider;
    private final Provider deviceProvider;
    private final Provider updateDefaultVoiceAssistantApplicationUseCaseProvider;
    private final Provider getDefaultVoiceAssistantApplicationUseCaseProvider;
    /**
     * Supplies the CoroutineDispatcher that is passed to the ViewModel as its main dispatcher.
     */
    private final Provider mainDispatcherProvider;
    private final Provider updateButtonControlStateUseCaseProvider;
    private final Provider getButtonControlStateUseCaseProvider;
    private final Provider getMyControlsConfigurationUseCaseProvider;
    /**
     * Supplies the SpotifyApkChecker. Like every other provider here, it is queried again on each
     * get().
     */
    private final Provider spotifyApkCheckerProvider;

    /**
     * Private, so instances come only from create(). All nine parameters share the type Provider, so a
     * swapped argument compiles and only fails at the matching cast in get().
     */
    private SingleVoiceAssistantViewModel_Factory(
            Provider savedStateHandlerProvider,
            Provider deviceProvider,
            Provider updateDefaultVoiceAssistantApplicationUseCaseProvider,
            Provider getDefaultVoiceAssistantApplicationUseCaseProvider,
            Provider mainDispatcherProvider,
            Provider updateButtonControlStateUseCaseProvider,
            Provider getButtonControlStateUseCaseProvider,
            Provider getMyControlsConfigurationUseCaseProvider,
            Provider spotifyApkCheckerProvider) {
        this.savedStateHandlerProvider = savedStateHandlerProvider;
        this.deviceProvider = deviceProvider;
        this.updateDefaultVoiceAssistantApplicationUseCaseProvider = updateDefaultVoiceAssistantApplicationUseCaseProvider;
        this.getDefaultVoiceAssistantApplicationUseCaseProvider = getDefaultVoiceAssistantApplicationUseCaseProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.updateButtonControlStateUseCaseProvider = updateButtonControlStateUseCaseProvider;
        this.getButtonControlStateUseCaseProvider = getButtonControlStateUseCaseProvider;
        this.getMyControlsConfigurationUseCaseProvider = getMyControlsConfigurationUseCaseProvider;
        this.spotifyApkCheckerProvider = spotifyApkCheckerProvider;
    }

    @Override
    public SingleVoiceAssistantViewModel get() {
        // Calls every provider once, in declaration order. A provider that returns the wrong type
        // raises ClassCastException at its cast, and a provider that throws stops the ViewModel
        // from being built. The casts must stay aligned with newInstance()'s parameters. For
        // example, swapping the update and get button control state providers would still compile,
        // but the cast to UpdateButtonControlStateUseCase would fail at runtime.
        SingleVoiceAssistantViewModel singleVoiceAssistantViewModel = newInstance((SavedStateHandle) this.savedStateHandlerProvider.get(), (DeviceProvider) this.deviceProvider.get(), (UpdateDefaultVoiceAssistantApplicationUseCase) this.updateDefaultVoiceAssistantApplicationUseCaseProvider.get(), (GetDefaultVoiceAssistantApplicationUseCase) this.getDefaultVoiceAssistantApplicationUseCaseProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (UpdateButtonControlStateUseCase) this.updateButtonControlStateUseCaseProvider.get(), (GetButtonControlStateUseCase) this.getButtonControlStateUseCaseProvider.get(), (GetMyControlsConfigurationUseCase) this.getMyControlsConfigurationUseCaseProvider.get(), (SpotifyApkChecker) this.spotifyApkCheckerProvider.get());
        return singleVoiceAssistantViewModel;
    }

    /**
     * Static entry point for the component wiring. It only stores the providers and calls none of
     * them, so building the factory does not resolve any dependency.
     */
    public static SingleVoiceAssistantViewModel_Factory create(
            Provider savedStateHandlerProvider,
            Provider deviceProvider,
            Provider updateDefaultVoiceAssistantApplicationUseCaseProvider,
            Provider getDefaultVoiceAssistantApplicationUseCaseProvider,
            Provider mainDispatcherProvider,
            Provider updateButtonControlStateUseCaseProvider,
            Provider getButtonControlStateUseCaseProvider,
            Provider getMyControlsConfigurationUseCaseProvider,
            Provider spotifyApkCheckerProvider) {
        SingleVoiceAssistantViewModel_Factory factory = new SingleVoiceAssistantViewModel_Factory(savedStateHandlerProvider, deviceProvider, updateDefaultVoiceAssistantApplicationUseCaseProvider, getDefaultVoiceAssistantApplicationUseCaseProvider, mainDispatcherProvider, updateButtonControlStateUseCaseProvider, getButtonControlStateUseCaseProvider, getMyControlsConfigurationUseCaseProvider, spotifyApkCheckerProvider);
        return factory;
    }

    /**
     * Lets callers that already hold concrete dependencies construct the ViewModel directly, with
     * no providers. get() goes through it too, so both paths share one constructor call.
     */
    public static SingleVoiceAssistantViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider, UpdateDefaultVoiceAssistantApplicationUseCase updateDefaultVoiceAssistantApplicationUseCase, GetDefaultVoiceAssistantApplicationUseCase getDefaultVoiceAssistantApplicationUseCase, CoroutineDispatcher mainDispatcher, UpdateButtonControlStateUseCase updateButtonControlStateUseCase, GetButtonControlStateUseCase getButtonControlStateUseCase, GetMyControlsConfigurationUseCase getMyControlsConfigurationUseCase, SpotifyApkChecker spotifyApkChecker) {
        // Arguments are passed through unchanged, so any null handling happens in the ViewModel
        // constructor.
        SingleVoiceAssistantViewModel singleVoiceAssistantViewModel = new SingleVoiceAssistantViewModel(savedStateHandle, deviceProvider, updateDefaultVoiceAssistantApplicationUseCase, getDefaultVoiceAssistantApplicationUseCase, mainDispatcher, updateButtonControlStateUseCase, getButtonControlStateUseCase, getMyControlsConfigurationUseCase, spotifyApkChecker);
        return singleVoiceAssistantViewModel;
    }
}
