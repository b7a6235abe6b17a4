/*
 * Dagger factory for HeadsetPreferences that pulls a Context from its provider on every get and
 * builds a new preferences object from it.
 */
package com.britetix.moments.headset;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HeadsetPreferences_Factory implements Factory {
  private final Provider contextProvider;

  private HeadsetPreferences_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadsetPreferences get() {
    // The raw provider is cast, so it must yield a Context or get throws ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static HeadsetPreferences_Factory create(Provider contextProvider) {
    return new HeadsetPreferences_Factory(contextProvider);
  }

  public static HeadsetPreferences newInstance(Context context) {
    return new HeadsetPreferences(context);
  }
}
