package com.britetix.moments.ui.composev2.smartbutton;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.data.PersonalizeItemRepository;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData;
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase;
import com.britetix.moments.jabralib.usecases.UpdateSmartButtonUseCase;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import unnamed.rg9;
import unnamed.tt3;
import unnamed.z42;

/**
 * Builds SmartButtonViewModel from nine providers. Providers are asked again on every get(), so
 * each view model gets whatever they return at that time.
 */
public final class SmartButtonViewModel_Factory implements tt3 {
    private final rg9 savedStateHandleProvider;
    private final rg9 deviceProvider;
    private final rg9 headsetPreferencesProvider;
    private final rg9 personalizeItemRepositoryProvider;
    private final rg9 smartButtonLiveDataProvider;
    private final rg9 updateSmartButtonUseCaseProvider;
    private final rg9 getSpeedDialNumberUseCaseProvider;
    private final rg9 mainDispatcherProvider;
    private final rg9 preferencesCardRepositoryProvider;

    /**
     * Private, so instances come only from create(). Every parameter is rg9, so a misordered
     * argument compiles and only fails at a cast in get().
     */
    private SmartButtonViewModel_Factory(
            rg9 savedStateHandleProvider,
            rg9 deviceProvider,
            rg9 headsetPreferencesProvider,
            rg9 personalizeItemRepositoryProvider,
            rg9 smartButtonLiveDataProvider,
            rg9 updateSmartButtonUseCaseProvider,
            rg9 getSpeedDialNumberUseCaseProvider,
            rg9 mainDispatcherProvider,
            rg9 preferencesCardRepositoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.deviceProvider = deviceProvider;
        this.headsetPreferencesProvider = headsetPreferencesProvider;
        this.personalizeItemRepositoryProvider = personalizeItemRepositoryProvider;
        this.smartButtonLiveDataProvider = smartButtonLiveDataProvider;
        this.updateSmartButtonUseCaseProvider = updateSmartButtonUseCaseProvider;
        this.getSpeedDialNumberUseCaseProvider = getSpeedDialNumberUseCaseProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.preferencesCardRepositoryProvider = preferencesCardRepositoryProvider;
    }

    @Override
    public SmartButtonViewModel get() {
        // The casts must line up with the newInstance parameters. A mismatched provider throws
        // ClassCastException here.
        SmartButtonViewModel smartButtonViewModel = newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (DeviceProvider) this.deviceProvider.get(), (HeadsetPreferences) this.headsetPreferencesProvider.get(), (PersonalizeItemRepository) this.personalizeItemRepositoryProvider.get(), (SmartButtonLiveData) this.smartButtonLiveDataProvider.get(), (UpdateSmartButtonUseCase) this.updateSmartButtonUseCaseProvider.get(), (GetSpeedDialNumberUseCase) this.getSpeedDialNumberUseCaseProvider.get(), (z42) this.mainDispatcherProvider.get(), (PreferencesCardRepository) this.preferencesCardRepositoryProvider.get());
        return smartButtonViewModel;
    }

    /**
     * Stores the providers without calling them, so nothing is resolved before get().
     */
    public static SmartButtonViewModel_Factory create(
            rg9 savedStateHandleProvider,
            rg9 deviceProvider,
            rg9 headsetPreferencesProvider,
            rg9 personalizeItemRepositoryProvider,
            rg9 smartButtonLiveDataProvider,
            rg9 updateSmartButtonUseCaseProvider,
            rg9 getSpeedDialNumberUseCaseProvider,
            rg9 mainDispatcherProvider,
            rg9 preferencesCardRepositoryProvider) {
        SmartButtonViewModel_Factory factory = new SmartButtonViewModel_Factory(savedStateHandleProvider, deviceProvider, headsetPreferencesProvider, personalizeItemRepositoryProvider, smartButtonLiveDataProvider, updateSmartButtonUseCaseProvider, getSpeedDialNumberUseCaseProvider, mainDispatcherProvider, preferencesCardRepositoryProvider);
        return factory;
    }

    /**
     * Takes already resolved dependencies and bypasses the providers. Argument order must follow
     * the view model constructor.
     */
    public static SmartButtonViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider, HeadsetPreferences headsetPreferences, PersonalizeItemRepository personalizeItemRepository, SmartButtonLiveData smartButtonLiveData, UpdateSmartButtonUseCase updateSmartButtonUseCase, GetSpeedDialNumberUseCase getSpeedDialNumberUseCase, z42 mainDispatcher, PreferencesCardRepository preferencesCardRepository) {
        SmartButtonViewModel smartButtonViewModel = new SmartButtonViewModel(savedStateHandle, deviceProvider, headsetPreferences, personalizeItemRepository, smartButtonLiveData, updateSmartButtonUseCase, getSpeedDialNumberUseCase, mainDispatcher, preferencesCardRepository);
        return smartButtonViewModel;
    }
}
