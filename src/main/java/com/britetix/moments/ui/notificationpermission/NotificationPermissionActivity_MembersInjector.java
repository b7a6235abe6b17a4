/*
 * Fills NotificationPermissionActivity's injected fields from four Dagger providers. The
 * constructor is private, so instances come from create(). Each injectMembers call asks every
 * provider for a value with get(), so whether the instances are shared depends on the providers.
 * Three fields belong to the BaseActivityV2 layer and are written through that class's own static
 * injector helpers. Only headsetPreferences is written here.
 */
package com.britetix.moments.ui.notificationpermission;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetPreferences;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.ui.composev2.base.BaseActivityV2_MembersInjector;
import com.britetix.moments.ui.util.BaseComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class NotificationPermissionActivity_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private final Provider baseComponentProvider;

  private final Provider imageManagerProvider;

  private final Provider headsetPreferencesProvider;

  private NotificationPermissionActivity_MembersInjector(
      Provider headsetRepoProvider,
      Provider baseComponentProvider,
      Provider imageManagerProvider,
      Provider headsetPreferencesProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.headsetPreferencesProvider = headsetPreferencesProvider;
  }

  public static MembersInjector create(
      Provider headsetRepoProvider,
      Provider baseComponentProvider,
      Provider imageManagerProvider,
      Provider headsetPreferencesProvider) {
    return new NotificationPermissionActivity_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider, headsetPreferencesProvider);
  }

  public void injectMembers(NotificationPermissionActivity instance) {
    // The base-class fields are set first, then this activity's own field; each get() is resolved
    // at injection time rather than at construction.
    BaseActivityV2_MembersInjector.injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
    BaseActivityV2_MembersInjector.injectBaseComponent(instance, (BaseComponent) baseComponentProvider.get());
    BaseActivityV2_MembersInjector.injectImageManager(instance, (ImageManager) imageManagerProvider.get());
    injectHeadsetPreferences(instance, (HeadsetPreferences) headsetPreferencesProvider.get());
  }

  /**
   * The annotation records which field this method writes; being public and static, it lets
   * another injector set the field the same way.
   */
  @InjectedFieldSignature("com.britetix.moments.ui.notificationpermission.NotificationPermissionActivity.headsetPreferences")
  public static void injectHeadsetPreferences(NotificationPermissionActivity instance,
      HeadsetPreferences headsetPreferences) {
    // A direct field write, so headsetPreferences must stay visible to this class and cannot be
    // private.
    instance.headsetPreferences = headsetPreferences;
  }

  /**
   * Bridges the untyped MembersInjector call; passing anything other than a
   * NotificationPermissionActivity throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NotificationPermissionActivity) instance);
  }
}
