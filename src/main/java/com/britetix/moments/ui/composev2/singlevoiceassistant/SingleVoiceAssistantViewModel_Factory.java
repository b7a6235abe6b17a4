package com.britetix.moments.ui.composev2.singlevoiceassistant;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.usecases.GetButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.jabralib.usecases.GetMyControlsConfigurationUseCase;
import com.britetix.moments.jabralib.usecases.UpdateButtonControlStateUseCase;
import com.britetix.moments.jabralib.usecases.UpdateDefaultVoiceAssistantApplicationUseCase;
import com.britetix.moments.spotify.SpotifyApkChecker;

import unnamed.rg9;
import unnamed.tt3;
import unnamed.z42;

/**
 * Builds SingleVoiceAssistantViewModel from nine providers. Every get() call asks each provider
 * again, so each view model receives whatever those providers hand out at that moment.
 */
public final class SingleVoiceAssistantViewModel_Factory implements tt3 {
    private final rg9 savedStateHandlerProvider;
    private final rg9 deviceProvider;
    private final rg9 updateDefaultVoiceAssistantApplicationUseCaseProvider;
    private final rg9 getDefaultVoiceAssistantApplicationUseCaseProvider;
    private final rg9 mainDispatcherProvider;
    private final rg9 updateButtonControlStateUseCaseProvider;
    private final rg9 getButtonControlStateUseCaseProvider;
    private final rg9 getMyControlsConfigurationUseCaseProvider;
    private final rg9 spotifyApkCheckerProvider;

    /**
     * Private, so instances come only from create(). All nine parameters share the type rg9, so a
     * swapped argument compiles and only fails at the matching cast in get().
     */
    private SingleVoiceAssistantViewModel_Factory(
            rg9 savedStateHandlerProvider,
            rg9 deviceProvider,
            rg9 updateDefaultVoiceAssistantApplicationUseCaseProvider,
            rg9 getDefaultVoiceAssistantApplicationUseCaseProvider,
            rg9 mainDispatcherProvider,
            rg9 updateButtonControlStateUseCaseProvider,
            rg9 getButtonControlStateUseCaseProvider,
            rg9 getMyControlsConfigurationUseCaseProvider,
            rg9 spotifyApkCheckerProvider) {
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
        // Each cast must match the parameter at the same position in newInstance. A provider
        // supplying another type throws ClassCastException here, not when the factory is built.
        SingleVoiceAssistantViewModel singleVoiceAssistantViewModel = newInstance((SavedStateHandle) this.savedStateHandlerProvider.get(), (DeviceProvider) this.deviceProvider.get(), (UpdateDefaultVoiceAssistantApplicationUseCase) this.updateDefaultVoiceAssistantApplicationUseCaseProvider.get(), (GetDefaultVoiceAssistantApplicationUseCase) this.getDefaultVoiceAssistantApplicationUseCaseProvider.get(), (z42) this.mainDispatcherProvider.get(), (UpdateButtonControlStateUseCase) this.updateButtonControlStateUseCaseProvider.get(), (GetButtonControlStateUseCase) this.getButtonControlStateUseCaseProvider.get(), (GetMyControlsConfigurationUseCase) this.getMyControlsConfigurationUseCaseProvider.get(), (SpotifyApkChecker) this.spotifyApkCheckerProvider.get());
        return singleVoiceAssistantViewModel;
    }

    /**
     * Only stores the providers. No dependency is resolved until get() is called.
     */
    public static SingleVoiceAssistantViewModel_Factory create(
            rg9 savedStateHandlerProvider,
            rg9 deviceProvider,
            rg9 updateDefaultVoiceAssistantApplicationUseCaseProvider,
            rg9 getDefaultVoiceAssistantApplicationUseCaseProvider,
            rg9 mainDispatcherProvider,
            rg9 updateButtonControlStateUseCaseProvider,
            rg9 getButtonControlStateUseCaseProvider,
            rg9 getMyControlsConfigurationUseCaseProvider,
            rg9 spotifyApkCheckerProvider) {
        SingleVoiceAssistantViewModel_Factory factory = new SingleVoiceAssistantViewModel_Factory(savedStateHandlerProvider, deviceProvider, updateDefaultVoiceAssistantApplicationUseCaseProvider, getDefaultVoiceAssistantApplicationUseCaseProvider, mainDispatcherProvider, updateButtonControlStateUseCaseProvider, getButtonControlStateUseCaseProvider, getMyControlsConfigurationUseCaseProvider, spotifyApkCheckerProvider);
        return factory;
    }

    /**
     * Builds the view model straight from already resolved dependencies and bypasses the
     * providers. Argument order must follow the view model constructor.
     */
    public static SingleVoiceAssistantViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider, UpdateDefaultVoiceAssistantApplicationUseCase updateDefaultVoiceAssistantApplicationUseCase, GetDefaultVoiceAssistantApplicationUseCase getDefaultVoiceAssistantApplicationUseCase, z42 mainDispatcher, UpdateButtonControlStateUseCase updateButtonControlStateUseCase, GetButtonControlStateUseCase getButtonControlStateUseCase, GetMyControlsConfigurationUseCase getMyControlsConfigurationUseCase, SpotifyApkChecker spotifyApkChecker) {
        SingleVoiceAssistantViewModel singleVoiceAssistantViewModel = new SingleVoiceAssistantViewModel(savedStateHandle, deviceProvider, updateDefaultVoiceAssistantApplicationUseCase, getDefaultVoiceAssistantApplicationUseCase, mainDispatcher, updateButtonControlStateUseCase, getButtonControlStateUseCase, getMyControlsConfigurationUseCase, spotifyApkChecker);
        return singleVoiceAssistantViewModel;
    }
}
