/*
 * Dagger factory for HeadsetConfigurationReader: create hands out one shared factory, while get
 * and newInstance build a new reader on every call.
 */
package com.britetix.moments.headset;

import dagger.internal.Factory;

public final class HeadsetConfigurationReader_Factory implements Factory {
  @Override
  public HeadsetConfigurationReader get() {
    return newInstance();
  }

  public static HeadsetConfigurationReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeadsetConfigurationReader newInstance() {
    return new HeadsetConfigurationReader();
  }

  /**
   * The holder class is initialized on first use, so the shared factory is made lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final HeadsetConfigurationReader_Factory INSTANCE = new HeadsetConfigurationReader_Factory();
  }
}
