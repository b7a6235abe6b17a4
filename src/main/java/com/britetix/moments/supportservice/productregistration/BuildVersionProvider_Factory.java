/*
 * Supplies BuildVersionProvider objects, which take no dependencies. create always returns the one
 * shared factory from the holder class, but each get still builds a fresh BuildVersionProvider.
 */
package com.britetix.moments.supportservice.productregistration;

import dagger.internal.Factory;

public final class BuildVersionProvider_Factory implements Factory {
  @Override
  public BuildVersionProvider get() {
    return newInstance();
  }

  public static BuildVersionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildVersionProvider newInstance() {
    return new BuildVersionProvider();
  }

  // Lazily created shared factory instance
  private static final class InstanceHolder {
    static final BuildVersionProvider_Factory INSTANCE = new BuildVersionProvider_Factory();
  }
}
