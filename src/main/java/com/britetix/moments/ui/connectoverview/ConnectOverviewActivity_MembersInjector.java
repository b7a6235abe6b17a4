/*
 * Fills a ConnectOverviewActivity's injected fields from six Dagger providers. create wraps the
 * providers once, and each injectMembers call then takes a value from every provider's get(). It
 * hands the first five values to BaseActivity_MembersInjector's static setters for the inherited
 * fields, and sets the activity's own advancedConnectionStateLiveData last through the static
 * method here. Whether get() yields a shared or a new object depends on each provider's binding,
 * which this class does not decide.
 */
package com.britetix.moments.ui.connectoverview;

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

public final class ConnectOverviewActivity_MembersInjector implements MembersInjector<ConnectOverviewActivity> {
  private final Provider<HeadsetRepo> headsetRepoProvider;

  private final Provider<BaseComponent> baseComponentProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private final Provider<FWUCoordinator> fwuCoordinatorProvider;

  private final Provider<AdvancedConnectionStateLiveData> advancedConnectionStateLiveDataProvider;

  /**
   * Private, so instances come only through create. Providers are stored as given and are not
   * checked, so a null provider surfaces as a NullPointerException only when injectMembers calls
   * its get().
   */
  private ConnectOverviewActivity_MembersInjector(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider, Provider<ImageManager> imageManagerProvider,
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

  /**
   * Returns a new injector on every call and caches nothing. Each parameter has a distinct type,
   * so the order in which the providers are passed cannot be silently swapped.
   */
  public static MembersInjector<ConnectOverviewActivity> create(
      Provider<HeadsetRepo> headsetRepoProvider, Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider,
      Provider<AdvancedConnectionStateLiveData> advancedConnectionStateLiveDataProvider) {
    return new ConnectOverviewActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider, advancedConnectionStateLiveDataProvider);
  }

  /**
   * get() runs at injection time rather than in create, so each value reflects the binding in
   * force when the activity is injected.
   */
  @Override
  public void injectMembers(ConnectOverviewActivity instance) {
    // Inherited BaseActivity fields are set first, and the subclass's own field comes last.
    BaseActivity_MembersInjector.injectHeadsetRepo(instance, headsetRepoProvider.get());
    BaseActivity_MembersInjector.injectBaseComponent(instance, baseComponentProvider.get());
    BaseActivity_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
    BaseActivity_MembersInjector.injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
    injectAdvancedConnectionStateLiveData(instance, advancedConnectionStateLiveDataProvider.get());
  }

  /**
   * Static so the component can set the field without an injector instance. The annotation records
   * the exact field name, and the field must not be private in ConnectOverviewActivity for the
   * assignment below to compile from this package.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.connectoverview.ConnectOverviewActivity.advancedConnectionStateLiveData")
  public static void injectAdvancedConnectionStateLiveData(
      ConnectOverviewActivity instance,
      AdvancedConnectionStateLiveData advancedConnectionStateLiveData) {
    instance.advancedConnectionStateLiveData = advancedConnectionStateLiveData;
  }
}
