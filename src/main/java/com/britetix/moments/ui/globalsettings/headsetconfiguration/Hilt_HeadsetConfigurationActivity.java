/*
 * Abstract base that connects HeadsetConfigurationActivity to its Hilt activity component,
 * extending BaseMenuActivity. Its constructor adds a context listener that triggers inject().
 * inject() looks up the component through a lazily created ActivityComponentManager and fills the
 * subclass's fields only once. onCreate takes a SavedStateHandleHolder from that manager and
 * onDestroy clears it. getDefaultViewModelProviderFactory puts Hilt in front of ViewModel
 * creation. The single manager field is shared by these paths and is created at most once per
 * activity instance.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HeadsetConfigurationActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
  /**
   * Filled on first access through componentManager(). volatile ensures that a lock-free read sees
   * the manager only after it is fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() a no-op after its first run for this instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so only same-package classes can subclass it. The listener is attached here
   * so that it already exists when the activity's context becomes available.
   */
  Hilt_HeadsetConfigurationActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The holder is set only if the application is a GeneratedComponentManager;
    // otherwise the field stays null.
    initSavedStateHandleHolder();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // When the holder is invalid it has no creation extras, so the activity's default extras are
      // set on it.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null when the application was not a GeneratedComponentManager, so clear() is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. A null field leads into the lock, where it is checked again and then
    // set once. When two threads race, the second thread finds the manager already built and
    // reuses it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is flipped before injecting, so a repeated call does nothing. The unchecked cast
      // to HeadsetConfigurationActivity is valid only when that is the concrete class.
      injected = true;
      ((HeadsetConfigurationActivity_GeneratedInjector) generatedComponent()).injectHeadsetConfigurationActivity(UnsafeCasts.<HeadsetConfigurationActivity>unsafeCast(this));
    }
  }
}
