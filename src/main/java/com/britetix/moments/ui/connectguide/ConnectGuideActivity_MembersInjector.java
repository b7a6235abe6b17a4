/*
 * Sets the injectable fields of a ConnectGuideActivity from six providers. injectMembers first
 * fills the five fields declared on the base activity through BaseActivity_MembersInjector's
 * static helpers. It then sets the class's own advancedConnectionStateLiveData through the static
 * helper here. create is the only way to build an instance.
 */
package com.britetix.moments.ui.connectguide;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.jabralib.livedata.AdvancedConnectionStateLiveData;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ConnectGuideActivity_MembersInjector implements MembersInjector<ConnectGuideActivity> {
  /**
   * Providers are held unresolved; each one is asked for a value only when injectMembers runs,
   * once per call.
   */
  private final Provider<HeadsetRepo> headsetRepoProvider;

  private final Provider<BaseComponent> baseComponentProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private final Provider<FWUCoordinator> fwuCoordinatorProvider;

  private final Provider<AdvancedConnectionStateLiveData> advancedConnectionStateLiveDataProvider;

  /**
   * Private; it only stores the six providers and does not check them for null.
   */
  private ConnectGuideActivity_MembersInjector(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<AdvancedConnectionStateLiveData> advancedConnectionStateLiveDataProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.deviceDefinitionProvider = deviceDefinitionProvider;
    this.fwuCoordinatorProvider = fwuCoordinatorProvider;
    this.advancedConnectionStateLiveDataProvider = advancedConnectionStateLiveDataProvider;
  }

  public static MembersInjector<ConnectGuideActivity> create(
      Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<AdvancedConnectionStateLiveData> advancedConnectionStateLiveDataProvider) {
    return new ConnectGuideActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider, advancedConnectionStateLiveDataProvider);
  }

  /**
   * Base-class fields are set before the subclass field, so when advancedConnectionStateLiveData
   * is assigned, the five inherited fields are already in place. Calling injectMembers twice on
   * one instance overwrites every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ConnectGuideActivity instance) {
    BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
    BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
    BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
    BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
    injectAdvancedConnectionStateLiveData(instance, advancedConnectionStateLiveDataProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package; the annotation
   * records the field's full name. It can also be called on its own to set only this field.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.connectguide.ConnectGuideActivity.advancedConnectionStateLiveData")
  public static void injectAdvancedConnectionStateLiveData(ConnectGuideActivity instance,
      AdvancedConnectionStateLiveData advancedConnectionStateLiveData) {
    instance.advancedConnectionStateLiveData = advancedConnectionStateLiveData;
  }
}
