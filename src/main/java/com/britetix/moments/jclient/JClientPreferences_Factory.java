package com.britetix.moments.jclient;

import dagger.internal.Factory;

/**
 * Dagger factory: every get builds a new JClientPreferences, while create always hands back one
 * shared factory.
 */
public final class JClientPreferences_Factory implements Factory {
  @Override
  public JClientPreferences get() {
    return newInstance();
  }

  public static JClientPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JClientPreferences newInstance() {
    return new JClientPreferences();
  }

  /**
   * The holder class creates the shared factory lazily, on its first use.
   */
  private static final class InstanceHolder {
    static final JClientPreferences_Factory INSTANCE = new JClientPreferences_Factory();
  }
}
