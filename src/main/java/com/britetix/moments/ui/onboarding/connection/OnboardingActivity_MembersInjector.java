/*
 * Fills the injected fields of an OnboardingActivity from seven providers. create() stores the
 * providers without calling them. injectMembers then asks each provider for a value and writes
 * five fields inherited from BaseActivity through BaseActivity_MembersInjector, followed by the
 * activity's own connectionState and contentState. The two static inject methods each set one
 * field directly and can be used without an injector instance.
 */
package com.britetix.moments.ui.onboarding.connection;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentStateLiveData;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    /**
     * Providers are kept unresolved; get() runs only inside injectMembers, so each injection asks
     * again, and whether the same object comes back depends on that provider's binding.
     */
    private final Provider<HeadsetRepo> headsetRepoProvider;

    private final Provider<BaseComponent> baseComponentProvider;

    private final Provider<ImageManager> imageManagerProvider;

    private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

    private final Provider<FWUCoordinator> fwuCoordinatorProvider;

    /**
     * Supplies the connectionState field, written after every inherited field.
     */
    private final Provider<AdvancedConnectionStateLiveData> connectionStateProvider;

    private final Provider<OnboardingContentStateLiveData> contentStateProvider;

    /**
     * Private, so instances are made only through create().
     */
    private OnboardingActivity_MembersInjector(
        Provider<HeadsetRepo> headsetRepoProvider,
        Provider<BaseComponent> baseComponentProvider,
        Provider<ImageManager> imageManagerProvider,
        Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
        Provider<FWUCoordinator> fwuCoordinatorProvider,
        Provider<AdvancedConnectionStateLiveData> connectionStateProvider,
        Provider<OnboardingContentStateLiveData> contentStateProvider) {
        this.headsetRepoProvider = headsetRepoProvider;
        this.baseComponentProvider = baseComponentProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.deviceDefinitionProvider = deviceDefinitionProvider;
        this.fwuCoordinatorProvider = fwuCoordinatorProvider;
        this.connectionStateProvider = connectionStateProvider;
        this.contentStateProvider = contentStateProvider;
    }

    /**
     * No argument is checked for null here; a null provider fails only later, when injectMembers
     * calls get() on it.
     */
    public static MembersInjector<OnboardingActivity> create(
        Provider<HeadsetRepo> headsetRepoProvider,
        Provider<BaseComponent> baseComponentProvider,
        Provider<ImageManager> imageManagerProvider,
        Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
        Provider<FWUCoordinator> fwuCoordinatorProvider,
        Provider<AdvancedConnectionStateLiveData> connectionStateProvider,
        Provider<OnboardingContentStateLiveData> contentStateProvider) {
        return new OnboardingActivity_MembersInjector(headsetRepoProvider, baseComponentProvider,
                imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider,
                connectionStateProvider, contentStateProvider);
    }

    /**
     * The annotation names the field this method writes; the direct assignment needs that field to
     * be visible from this package.
     */
    @InjectedFieldSignature("com.britetix.moments.ui.onboarding.connection.OnboardingActivity.connectionState")
    public static void injectConnectionState(OnboardingActivity instance,
            AdvancedConnectionStateLiveData connectionState) {
        instance.connectionState = connectionState;
    }

    /**
     * Same pattern as injectConnectionState: it writes the contentState field with no check, so a
     * null argument leaves that field null.
     */
    @InjectedFieldSignature("com.britetix.moments.ui.onboarding.connection.OnboardingActivity.contentState")
    public static void injectContentState(OnboardingActivity instance,
            OnboardingContentStateLiveData contentState) {
        instance.contentState = contentState;
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // Inherited BaseActivity fields are set first, in a fixed order. Each get() may create its
        // dependency at this point, so a provider that throws stops injection partway and leaves
        // later fields unset.
        BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
        BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
        BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
        BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
        BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
        // The activity's own fields come last, after every BaseActivity field is already in place.
        injectConnectionState(instance, connectionStateProvider.get());
        injectContentState(instance, contentStateProvider.get());
    }
}
