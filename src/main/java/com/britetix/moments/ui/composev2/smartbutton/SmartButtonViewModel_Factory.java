/*
 * Builds SmartButtonViewModel instances for dependency injection. create() captures nine untyped
 * providers, and each get() pulls one value from each provider, casts it and hands the set to
 * newInstance(), which runs the ViewModel constructor. Nothing else is cached, so every get()
 * produces a new ViewModel from the providers' current results.
 */
package com.britetix.moments.ui.composev2.smartbutton;

import androidx.lifecycle.SavedStateHandle;

import com.britetix.moments.data.PersonalizeItemRepository;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.livedata.features.SmartButtonLiveData;
import com.britetix.moments.jabralib.usecases.GetSpeedDialNumberUseCase;
import com.britetix.moments.jabralib.usecases.UpdateSmartButtonUseCase;
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SmartButtonViewModel_Factory implements Factory {
    /**
     * Untyped providers, checked only by the casts in get(). Their order mirrors the ViewModel
     * constructor's parameters.
     */
    private final Provider savedStateHandleProvider;
    private final Provider deviceProvider;
    private final Provider headsetPreferencesProvider;
    private final Provider personalizeItemRepositoryProvider;
    /**
     * Supplies the SmartButtonLiveData instance given to the ViewModel.
     */
    private final Provider smartButtonLiveDataProvider;
    private final Provider updateSmartButtonUseCaseProvider;
    private final Provider getSpeedDialNumberUseCaseProvider;
    /**
     * Supplies the CoroutineDispatcher passed in as the ViewModel's main dispatcher.
     */
    private final Provider mainDispatcherProvider;
    private final Provider preferencesCardRepositoryProvider;

    /**
     * Private, so instances come only from create(). Every parameter is Provider, so a misordered
     * argument compiles and only fails at a cast in get().
     */
    private SmartButtonViewModel_Factory(
            Provider savedStateHandleProvider,
            Provider deviceProvider,
            Provider headsetPreferencesProvider,
            Provider personalizeItemRepositoryProvider,
            Provider smartButtonLiveDataProvider,
            Provider updateSmartButtonUseCaseProvider,
            Provider getSpeedDialNumberUseCaseProvider,
            Provider mainDispatcherProvider,
            Provider preferencesCardRepositoryProvider) {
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
        // Each provider is called once per get(), in field order. A wrongly typed value fails its
        // cast with ClassCastException. For example, swapping deviceProvider and
        // headsetPreferencesProvider in create() compiles, but the cast to DeviceProvider fails
        // here.
        SmartButtonViewModel smartButtonViewModel = newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (DeviceProvider) this.deviceProvider.get(), (HeadsetPreferences) this.headsetPreferencesProvider.get(), (PersonalizeItemRepository) this.personalizeItemRepositoryProvider.get(), (SmartButtonLiveData) this.smartButtonLiveDataProvider.get(), (UpdateSmartButtonUseCase) this.updateSmartButtonUseCaseProvider.get(), (GetSpeedDialNumberUseCase) this.getSpeedDialNumberUseCaseProvider.get(), (CoroutineDispatcher) this.mainDispatcherProvider.get(), (PreferencesCardRepository) this.preferencesCardRepositoryProvider.get());
        return smartButtonViewModel;
    }

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get()
     * runs.
     */
    public static SmartButtonViewModel_Factory create(
            Provider savedStateHandleProvider,
            Provider deviceProvider,
            Provider headsetPreferencesProvider,
            Provider personalizeItemRepositoryProvider,
            Provider smartButtonLiveDataProvider,
            Provider updateSmartButtonUseCaseProvider,
            Provider getSpeedDialNumberUseCaseProvider,
            Provider mainDispatcherProvider,
            Provider preferencesCardRepositoryProvider) {
        SmartButtonViewModel_Factory factory = new SmartButtonViewModel_Factory(savedStateHandleProvider, deviceProvider, headsetPreferencesProvider, personalizeItemRepositoryProvider, smartButtonLiveDataProvider, updateSmartButtonUseCaseProvider, getSpeedDialNumberUseCaseProvider, mainDispatcherProvider, preferencesCardRepositoryProvider);
        return factory;
    }

    /**
     * Lets callers with concrete dependencies build the ViewModel without providers. get() uses it
     * too, so both paths share the same constructor call.
     */
    public static SmartButtonViewModel newInstance(SavedStateHandle savedStateHandle, DeviceProvider deviceProvider, HeadsetPreferences headsetPreferences, PersonalizeItemRepository personalizeItemRepository, SmartButtonLiveData smartButtonLiveData, UpdateSmartButtonUseCase updateSmartButtonUseCase, GetSpeedDialNumberUseCase getSpeedDialNumberUseCase, CoroutineDispatcher mainDispatcher, PreferencesCardRepository preferencesCardRepository) {
        // Arguments are forwarded unchanged, so null handling belongs to the ViewModel
        // constructor.
        SmartButtonViewModel smartButtonViewModel = new SmartButtonViewModel(savedStateHandle, deviceProvider, headsetPreferences, personalizeItemRepository, smartButtonLiveData, updateSmartButtonUseCase, getSpeedDialNumberUseCase, mainDispatcher, preferencesCardRepository);
        return smartButtonViewModel;
    }
}
