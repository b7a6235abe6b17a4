/*
 * Fills the five injected fields of a BaseActivity. create() keeps one Provider per field.
 * injectMembers asks each provider once, in the fixed order headsetRepo, baseComponent,
 * imageManager, deviceDefinitionProvider, fwuCoordinator, and passes each value to a static helper
 * that assigns the field directly. The helpers are public and static, so a single field can be set
 * without building the injector. Because they write the fields directly from this package, those
 * BaseActivity fields cannot be private. No value is checked, so whatever a provider returns, null
 * included, is stored as is.
 */
package com.britetix.moments.ui.util.activities;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.util.BaseComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<HeadsetRepo> headsetRepoProvider;

  private final Provider<BaseComponent> baseComponentProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<DeviceDefinitionProvider> deviceDefinitionProvider;

  private final Provider<FWUCoordinator> fwuCoordinatorProvider;

  /**
   * Private; create() is the only way to build an injector.
   */
  private BaseActivity_MembersInjector(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.deviceDefinitionProvider = deviceDefinitionProvider;
    this.fwuCoordinatorProvider = fwuCoordinatorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is asked exactly once per call, so a provider that makes new objects yields
    // fresh instances for every activity injected.
    injectHeadsetRepo(instance, headsetRepoProvider.get());
    injectBaseComponent(instance, baseComponentProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
    injectDeviceDefinitionProvider(instance, deviceDefinitionProvider.get());
    injectFwuCoordinator(instance, fwuCoordinatorProvider.get());
  }

  public static MembersInjector<BaseActivity> create(Provider<HeadsetRepo> headsetRepoProvider,
      Provider<BaseComponent> baseComponentProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<DeviceDefinitionProvider> deviceDefinitionProvider,
      Provider<FWUCoordinator> fwuCoordinatorProvider) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new BaseActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider);
  }

  @InjectedFieldSignature("com.britetix.moments.ui.util.activities.BaseActivity.baseComponent")
  public static void injectBaseComponent(BaseActivity instance, BaseComponent baseComponent) {
    instance.baseComponent = baseComponent;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.util.activities.BaseActivity.imageManager")
  public static void injectImageManager(BaseActivity instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.util.activities.BaseActivity.deviceDefinitionProvider")
  public static void injectDeviceDefinitionProvider(BaseActivity instance,
      DeviceDefinitionProvider deviceDefinitionProvider) {
    instance.deviceDefinitionProvider = deviceDefinitionProvider;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.util.activities.BaseActivity.fwuCoordinator")
  public static void injectFwuCoordinator(BaseActivity instance, FWUCoordinator fwuCoordinator) {
    instance.fwuCoordinator = fwuCoordinator;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.util.activities.BaseActivity.headsetRepo")
  public static void injectHeadsetRepo(BaseActivity instance, HeadsetRepo headsetRepo) {
    // Overwrites any value already in the field; calling it twice keeps only the last value.
    instance.headsetRepo = headsetRepo;
  }
}
