package com.britetix.moments.ui.productregistration;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.supportservice.ProductRegistrationService;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Holds one provider per injected field and sets them all on a ProductRegistrationActivity.
 */
public final class ProductRegistrationActivity_MembersInjector implements
        MembersInjector<ProductRegistrationActivity> {
    private final Provider2<HeadsetRepo> headsetRepoProvider;

    private final Provider2<BaseComponent> baseComponentProvider;

    private final Provider2<ImageManager> imageManagerProvider;

    private final Provider2<DeviceDefinitionProvider> deviceDefinitionProvider;

    private final Provider2<FWUCoordinator> fwuCoordinatorProvider;

    private final Provider2<ProductRegistrationService> productRegistrationServiceProvider;

    /**
     * Private so instances are made only through create().
     */
    private ProductRegistrationActivity_MembersInjector(
            Provider2<HeadsetRepo> headsetRepoProvider,
            Provider2<BaseComponent> baseComponentProvider,
            Provider2<ImageManager> imageManagerProvider,
            Provider2<DeviceDefinitionProvider> deviceDefinitionProvider,
            Provider2<FWUCoordinator> fwuCoordinatorProvider,
            Provider2<ProductRegistrationService> productRegistrationServiceProvider) {
        this.headsetRepoProvider = headsetRepoProvider;
        this.baseComponentProvider = baseComponentProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.deviceDefinitionProvider = deviceDefinitionProvider;
        this.fwuCoordinatorProvider = fwuCoordinatorProvider;
        this.productRegistrationServiceProvider = productRegistrationServiceProvider;
    }

    /**
     * Parameter order must match the constructor: the five BaseActivity dependencies first, then
     * the registration service.
     */
    public static MembersInjector<ProductRegistrationActivity> create(
            Provider2<HeadsetRepo> headsetRepoProvider,
            Provider2<BaseComponent> baseComponentProvider,
            Provider2<ImageManager> imageManagerProvider,
            Provider2<DeviceDefinitionProvider> deviceDefinitionProvider,
            Provider2<FWUCoordinator> fwuCoordinatorProvider,
            Provider2<ProductRegistrationService> productRegistrationServiceProvider) {
        return new ProductRegistrationActivity_MembersInjector(headsetRepoProvider,
                baseComponentProvider, imageManagerProvider, deviceDefinitionProvider,
                fwuCoordinatorProvider, productRegistrationServiceProvider);
    }

    /**
     * Writes the field directly, so ProductRegistrationActivity.productRegistrationService must
     * stay visible to this package.
     */
    public static void injectProductRegistrationService(ProductRegistrationActivity instance,
            ProductRegistrationService productRegistrationService) {
        instance.productRegistrationService = productRegistrationService;
    }

    /**
     * Fills the BaseActivity fields first, then the registration service.
     */
    @Override
    public void injectMembers(ProductRegistrationActivity instance) {
        // Each provider is asked once per call; whether get() returns a shared or a new object
        // depends on its binding.
        BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
        BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
        BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
        BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
        BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
        injectProductRegistrationService(instance, productRegistrationServiceProvider.get());
    }
}
