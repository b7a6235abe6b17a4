/*
 * Supplies a UserManualComponent from AppModule.INSTANCE; the binding takes no inputs, so one
 * shared factory object is enough.
 */
package com.britetix.moments.di;

import com.britetix.moments.ui.home.discoverpage.UserManualComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link UserManualComponent}
 */
public final class AppModule_ProvideUserManualComponentFactory implements Factory<UserManualComponent> {

  /**
   * The JVM builds INSTANCE only when this nested class is first touched, which happens on the
   * first create call, and class initialization runs once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideUserManualComponentFactory INSTANCE = new AppModule_ProvideUserManualComponentFactory();
  }

  public static AppModule_ProvideUserManualComponentFactory create() {
    return AppModule_ProvideUserManualComponentFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static UserManualComponent provideUserManualComponent() {
    UserManualComponent component = AppModule.INSTANCE.provideUserManualComponent();
    return Preconditions.checkNotNull(component);
  }

  @Override
  public UserManualComponent get() {
    return provideUserManualComponent();
  }
}
