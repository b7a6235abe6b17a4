/*
 * Fills a PersonalizeHeadsetActivity's injected fields from six providers. create() is the only
 * public way to build one, because the constructor is private. Each injectMembers call asks every
 * provider for one value and assigns it. The first five values are written into BaseActivity's
 * fields through BaseActivity_MembersInjector. The last value is written into
 * PersonalizeHeadsetActivity's own headerDataProvider field through the static helper here.
 * Base-class fields are always set before the subclass field.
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
public final class PersonalizeHeadsetActivity_MembersInjector implements MembersInjector<PersonalizeHeadsetActivity> {
  // Providers are kept as given, with no null check. A null provider surfaces as
  // NullPointerException only when injectMembers calls get() on it.
  private final Provider<HeadsetRepo> headsetRepoProvider;

  private final Provider<BaseComponent> baseComponentProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private final Provider<FWUCoordinator> fwuCoordinatorProvider;

  private final Provider<HeaderDataProvider> headerDataProvider;

  private PersonalizeHeadsetActivity_MembersInjector(Provider<HeadsetRepo> headsetRepoProvider,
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

  // The provider order here must match the constructor's order. Each provider is passed through
  // unchanged.
  public static MembersInjector<PersonalizeHeadsetActivity> create(
      Provider<HeadsetRepo> headsetRepoProvider, Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<HeaderDataProvider> headerDataProvider) {
    return new PersonalizeHeadsetActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider, headerDataProvider);
  }

  @Override
  public void injectMembers(PersonalizeHeadsetActivity instance) {
    // Each provider's get() runs once per injection. Whether it yields a new or a shared object
    // depends on that binding's scope.
    BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
    BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
    BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
    BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
    // Set after all BaseActivity fields are in place.
    injectHeaderDataProvider(instance, headerDataProvider.get());
  }

  // The annotation names the target field in full. The static method assigns it directly, so the
  // field must be visible to this package rather than private.
  @InjectedFieldSignature("com.britetix.moments.ui.headset.PersonalizeHeadsetActivity.headerDataProvider")
  public static void injectHeaderDataProvider(PersonalizeHeadsetActivity instance,
      HeaderDataProvider headerDataProvider) {
    instance.headerDataProvider = headerDataProvider;
  }
}
