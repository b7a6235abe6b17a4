/*
 * Sets the dependency fields of a HomeActivity from thirteen Providers. The static create factory
 * stores the providers, and injectMembers asks each one for a value and writes it into the
 * activity. The five BaseActivity fields go through BaseActivity_MembersInjector and the other
 * eight through the static inject methods below. Being public and static, those methods can also
 * set a single field on their own.
 */
package com.britetix.moments.ui.home;

import com.britetix.moments.app.repo.PreferencesApplicationRepo;
import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.jabralib.HeadsetManager;
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler;
import com.britetix.moments.jabralib.devices.DeviceProvider;
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider;
import com.britetix.moments.jclient.SupportedProductUseCase;
import com.britetix.moments.jclient.VersionCheckUseCase;
import com.britetix.moments.ui.composev2.firmwareupdate.FWUCoordinator;
import com.britetix.moments.ui.home.header.HeaderDataProvider;
import com.britetix.moments.ui.util.BaseComponent;
import com.britetix.moments.ui.util.ResourceProvider;
import com.britetix.moments.ui.util.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Holds one Provider per dependency. injectMembers writes the BaseActivity fields first, then the
 * fields declared on HomeActivity.
 */
public final class HomeActivity_MembersInjector implements MembersInjector {
  /**
   * Providers are raw, so get() returns Object and injectMembers casts each result; a provider
   * bound to the wrong type fails there with ClassCastException.
   */
  private final Provider headsetRepoProvider;

  private final Provider baseComponentProvider;

  private final Provider imageManagerProvider;

  private final Provider deviceDefinitionProvider;

  private final Provider fwuCoordinatorProvider;

  private final Provider bluetoothStateHandlerProvider;

  /**
   * Despite lacking the Provider suffix most fields use, this holds the provider for
   * HomeActivity.headerDataProvider.
   */
  private final Provider headerDataProvider;

  private final Provider headsetManagerProvider;

  private final Provider deviceProvider;

  private final Provider supportedProductUseCaseProvider;

  private final Provider versionsCheckUseCaseProvider;

  private final Provider preferencesApplicationRepoProvider;

  private final Provider resourceProvider;

  /**
   * Every parameter has the same raw Provider type, so the compiler cannot catch two swapped
   * arguments; position alone links each provider to its field.
   */
  private HomeActivity_MembersInjector(Provider headsetRepoProvider,
      Provider baseComponentProvider, Provider imageManagerProvider,
      Provider deviceDefinitionProvider,
      Provider fwuCoordinatorProvider,
      Provider bluetoothStateHandlerProvider,
      Provider headerDataProvider,
      Provider headsetManagerProvider, Provider deviceProvider,
      Provider supportedProductUseCaseProvider,
      Provider versionsCheckUseCaseProvider,
      Provider preferencesApplicationRepoProvider,
      Provider resourceProvider) {
    // Stored as given with no null check, so a null provider only fails later, with
    // NullPointerException, when injectMembers calls get() on it.
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.deviceDefinitionProvider = deviceDefinitionProvider;
    this.fwuCoordinatorProvider = fwuCoordinatorProvider;
    this.bluetoothStateHandlerProvider = bluetoothStateHandlerProvider;
    this.headerDataProvider = headerDataProvider;
    this.headsetManagerProvider = headsetManagerProvider;
    this.deviceProvider = deviceProvider;
    this.supportedProductUseCaseProvider = supportedProductUseCaseProvider;
    this.versionsCheckUseCaseProvider = versionsCheckUseCaseProvider;
    this.preferencesApplicationRepoProvider = preferencesApplicationRepoProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * The only way to build an instance, since the constructor is private; arguments pass through in
   * the same order, so callers must follow the parameter order exactly.
   */
  public static MembersInjector create(
      Provider headsetRepoProvider, Provider baseComponentProvider,
      Provider imageManagerProvider,
      Provider deviceDefinitionProvider,
      Provider fwuCoordinatorProvider,
      Provider bluetoothStateHandlerProvider,
      Provider headerDataProvider,
      Provider headsetManagerProvider, Provider deviceProvider,
      Provider supportedProductUseCaseProvider,
      Provider versionsCheckUseCaseProvider,
      Provider preferencesApplicationRepoProvider,
      Provider resourceProvider) {
    return new HomeActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, deviceDefinitionProvider, fwuCoordinatorProvider, bluetoothStateHandlerProvider, headerDataProvider, headsetManagerProvider, deviceProvider, supportedProductUseCaseProvider, versionsCheckUseCaseProvider, preferencesApplicationRepoProvider, resourceProvider);
  }

  /**
   * Each call asks every provider again, so whether two activities share an object is decided by
   * the provider, not here. Fields are written one by one in this order, so if a get() throws, the
   * fields after it stay unset.
   */
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
    BaseActivity_MembersInjector.injectBaseComponent(instance, (BaseComponent) baseComponentProvider.get());
    BaseActivity_MembersInjector.injectImageManager(instance, (ImageManager) imageManagerProvider.get());
    BaseActivity_MembersInjector.injectDeviceDefinitionProvider(instance, (DeviceDefinitionProvider) deviceDefinitionProvider.get());
    BaseActivity_MembersInjector.injectFwuCoordinator(instance, (FWUCoordinator) fwuCoordinatorProvider.get());
    // Unqualified calls from here on resolve to the static methods declared in this class.
    injectBluetoothStateHandler(instance, (BluetoothStateHandler) bluetoothStateHandlerProvider.get());
    injectHeaderDataProvider(instance, (HeaderDataProvider) headerDataProvider.get());
    injectHeadsetManager(instance, (HeadsetManager) headsetManagerProvider.get());
    injectDeviceProvider(instance, (DeviceProvider) deviceProvider.get());
    injectSupportedProductUseCase(instance, (SupportedProductUseCase) supportedProductUseCaseProvider.get());
    injectVersionsCheckUseCase(instance, (VersionCheckUseCase) versionsCheckUseCaseProvider.get());
    injectPreferencesApplicationRepo(instance, (PreferencesApplicationRepo) preferencesApplicationRepoProvider.get());
    injectResourceProvider(instance, (ResourceProvider) resourceProvider.get());
  }

  /**
   * Because MembersInjector is used raw, its interface method takes Object, so this overload is
   * the one that implements it; it forwards by casting, so passing anything but a HomeActivity
   * throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((HomeActivity) instance);
  }

  /**
   * Assigns the field directly, which requires HomeActivity.bluetoothStateHandler to be visible
   * from this package; the annotation string names the field written, and the same pattern holds
   * for each static inject method below.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.bluetoothStateHandler")
  public static void injectBluetoothStateHandler(HomeActivity instance,
      BluetoothStateHandler bluetoothStateHandler) {
    instance.bluetoothStateHandler = bluetoothStateHandler;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.headerDataProvider")
  public static void injectHeaderDataProvider(HomeActivity instance,
      HeaderDataProvider headerDataProvider) {
    instance.headerDataProvider = headerDataProvider;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.headsetManager")
  public static void injectHeadsetManager(HomeActivity instance, HeadsetManager headsetManager) {
    instance.headsetManager = headsetManager;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.deviceProvider")
  public static void injectDeviceProvider(HomeActivity instance, DeviceProvider deviceProvider) {
    instance.deviceProvider = deviceProvider;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.supportedProductUseCase")
  public static void injectSupportedProductUseCase(HomeActivity instance,
      SupportedProductUseCase supportedProductUseCase) {
    instance.supportedProductUseCase = supportedProductUseCase;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.versionsCheckUseCase")
  public static void injectVersionsCheckUseCase(HomeActivity instance,
      VersionCheckUseCase versionsCheckUseCase) {
    instance.versionsCheckUseCase = versionsCheckUseCase;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.preferencesApplicationRepo")
  public static void injectPreferencesApplicationRepo(HomeActivity instance,
      PreferencesApplicationRepo preferencesApplicationRepo) {
    instance.preferencesApplicationRepo = preferencesApplicationRepo;
  }

  /**
   * This is the last field injectMembers writes; like the others, it stores the value exactly as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.home.HomeActivity.resourceProvider")
  public static void injectResourceProvider(HomeActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
