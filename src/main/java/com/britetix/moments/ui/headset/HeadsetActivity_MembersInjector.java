/*
 * Fills a HeadsetActivity's injected fields from six providers. The constructor is private, so
 * instances come only from create(), which stores the providers. Each injectMembers call pulls one
 * value from each provider and assigns it. Five values go to fields declared for BaseActivity
 * through BaseActivity_MembersInjector's static helpers. headerDataProvider goes to
 * HeadsetActivity's own field through the static helper in this class. Base-class fields are
 * assigned before the subclass field.
 */
package com.britetix.moments.ui.headset;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.home.header.HeaderDataProvider;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeadsetActivity_MembersInjector implements MembersInjector<HeadsetActivity> {
  // Providers are stored without checks. A null provider is noticed only when injectMembers calls
  // get() on it, which throws NullPointerException.
  private final Provider<HeadsetRepo> headsetRepoProvider;

  private final Provider<BaseComponent> baseComponentProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private final Provider<FWUCoordinator> fwuCoordinatorProvider;

  private final Provider<HeaderDataProvider> headerDataProvider;

  private HeadsetActivity_MembersInjector(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider, Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<HeaderDataProvider> headerDataProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.deviceDefinitionProvider = deviceDefinitionProvider;
    this.fwuCoordinatorProvider = fwuCoordinatorProvider;
    this.headerDataProvider = headerDataProvider;
  }

  // Takes the providers in the same order the constructor stores them. Passing them in a different
  // order would put values into the wrong fields or fail to compile, depending on their types.
  public static MembersInjector<HeadsetActivity> create(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<HeaderDataProvider> headerDataProvider) {
    return new HeadsetActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider, headerDataProvider);
  }

  @Override
  public void injectMembers(HeadsetActivity instance) {
    // Each get() runs once per injection. Whether it returns a new or a shared object depends on
    // how that binding is scoped.
    BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
    BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
    BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
    BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
    // Assigned last, after every BaseActivity field has been set.
    injectHeaderDataProvider(instance, headerDataProvider.get());
  }

  // The annotation records the target field's fully qualified name. The static method writes the
  // field directly, so the field cannot be private to HeadsetActivity.
  @InjectedFieldSignature("com.britetix.moments.ui.headset.HeadsetActivity.headerDataProvider")
  public static void injectHeaderDataProvider(HeadsetActivity instance,
      HeaderDataProvider headerDataProvider) {
    instance.headerDataProvider = headerDataProvider;
  }
}
