/*
 * Fills three injectable fields of a BaseActivityV2 from providers. injectMembers reads the
 * headsetRepo, baseComponent and imageManager providers in that order and assigns each value
 * through a static helper. The helpers can also be called directly with ready values.
 */
package com.britetix.moments.ui.composev2.base;

import com.britetix.moments.assetservice.ImageManager;
import com.britetix.moments.headset.HeadsetRepo;
import com.britetix.moments.ui.util.BaseComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BaseActivityV2_MembersInjector implements MembersInjector {
  private final Provider headsetRepoProvider;

  private final Provider baseComponentProvider;

  private final Provider imageManagerProvider;

  /**
   * Private; instances come only from create().
   */
  private BaseActivityV2_MembersInjector(Provider headsetRepoProvider,
      Provider baseComponentProvider,
      Provider imageManagerProvider) {
    this.headsetRepoProvider = headsetRepoProvider;
    this.baseComponentProvider = baseComponentProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  public static MembersInjector create(Provider headsetRepoProvider,
      Provider baseComponentProvider,
      Provider imageManagerProvider) {
    return new BaseActivityV2_MembersInjector(headsetRepoProvider, baseComponentProvider, imageManagerProvider);
  }

  public void injectMembers(BaseActivityV2 instance) {
    // Each provider is read at injection time, so a provider bound to a fresh object gives every
    // injected activity its own instance.
    injectHeadsetRepo(instance, (HeadsetRepo) headsetRepoProvider.get());
    injectBaseComponent(instance, (BaseComponent) baseComponentProvider.get());
    injectImageManager(instance, (ImageManager) imageManagerProvider.get());
  }

  /**
   * Untyped overload from MembersInjector; any object that is not a BaseActivityV2 fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((BaseActivityV2) instance);
  }

  @InjectedFieldSignature("com.britetix.moments.ui.composev2.base.BaseActivityV2.headsetRepo")
  public static void injectHeadsetRepo(BaseActivityV2 instance, HeadsetRepo headsetRepo) {
    // Direct assignment, so the field must be visible from this package and cannot be final.
    instance.headsetRepo = headsetRepo;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.composev2.base.BaseActivityV2.baseComponent")
  public static void injectBaseComponent(BaseActivityV2 instance, BaseComponent baseComponent) {
    instance.baseComponent = baseComponent;
  }

  @InjectedFieldSignature("com.britetix.moments.ui.composev2.base.BaseActivityV2.imageManager")
  public static void injectImageManager(BaseActivityV2 instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }
}
