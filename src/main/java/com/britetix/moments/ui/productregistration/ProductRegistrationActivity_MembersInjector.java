/*
 * Fills the injected fields of a ProductRegistrationActivity from six providers. create() only
 * stores them. injectMembers resolves each one when called, writes the five fields inherited from
 * BaseActivity through BaseActivity_MembersInjector, and then writes the activity's own
 * productRegistrationService. The static injectProductRegistrationService sets that one field
 * directly and needs no injector instance.
 */
package com.britetix.moments.ui.productregistration;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.supportservice.ProductRegistrationService;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ProductRegistrationActivity_MembersInjector implements
        MembersInjector<ProductRegistrationActivity> {
    /**
     * Providers are held unresolved until injectMembers calls get(); each injection asks again,
     * and the provider's binding decides whether a shared or a new object is returned.
     */
    private final Provider<HeadsetRepo> headsetRepoProvider;

    private final Provider<BaseComponent> baseComponentProvider;

    private final Provider<ImageManager> imageManagerProvider;

    private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

    private final Provider<FWUCoordinator> fwuCoordinatorProvider;

    /**
     * Supplies the productRegistrationService field, which is written after all inherited fields.
     */
    private final Provider<ProductRegistrationService> productRegistrationServiceProvider;

    /**
     * Private, so instances come only from create().
     */
    private ProductRegistrationActivity_MembersInjector(
            Provider<HeadsetRepo> headsetRepoProvider,
            Provider<BaseComponent> baseComponentProvider,
            Provider<ImageManager> imageManagerProvider,
            Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
            Provider<FWUCoordinator> fwuCoordinatorProvider,
            Provider<ProductRegistrationService> productRegistrationServiceProvider) {
        this.headsetRepoProvider = headsetRepoProvider;
        this.baseComponentProvider = baseComponentProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.deviceDefinitionProvider = deviceDefinitionProvider;
        this.fwuCoordinatorProvider = fwuCoordinatorProvider;
        this.productRegistrationServiceProvider = productRegistrationServiceProvider;
    }

    /**
     * Arguments are stored unchecked; a null provider shows up only when injectMembers calls get()
     * on it.
     */
    public static MembersInjector<ProductRegistrationActivity> create(
            Provider<HeadsetRepo> headsetRepoProvider,
            Provider<BaseComponent> baseComponentProvider,
            Provider<ImageManager> imageManagerProvider,
            Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
            Provider<FWUCoordinator> fwuCoordinatorProvider,
            Provider<ProductRegistrationService> productRegistrationServiceProvider) {
        return new ProductRegistrationActivity_MembersInjector(headsetRepoProvider,
                baseComponentProvider, imageManagerProvider, deviceDefinitionProvider,
                fwuCoordinatorProvider, productRegistrationServiceProvider);
    }

    /**
     * The annotation names the field this method assigns; the direct write needs
     * productRegistrationService to be accessible from this package, and a null argument simply
     * leaves the field null.
     */
    @InjectedFieldSignature("com.britetix.moments.ui.productregistration.ProductRegistrationActivity.productRegistrationService")
    public static void injectProductRegistrationService(ProductRegistrationActivity instance,
            ProductRegistrationService productRegistrationService) {
        instance.productRegistrationService = productRegistrationService;
    }

    @Override
    public void injectMembers(ProductRegistrationActivity instance) {
        // BaseActivity fields are written first, in a fixed order. A provider that throws here
        // stops injection and leaves the later fields, including productRegistrationService,
        // unset.
        BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
        BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
        BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
        BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
        BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
        // The activity's own field is set last, once every inherited field is in place.
        injectProductRegistrationService(instance, productRegistrationServiceProvider.get());
    }
}
