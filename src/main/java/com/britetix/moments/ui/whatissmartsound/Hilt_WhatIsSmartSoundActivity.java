/*
 * Adds Hilt dependency injection to WhatIsSmartSoundActivity on top of BaseActivity. At
 * construction it registers a context-available listener that runs inject() a single time.
 * inject() lazily obtains the activity component through componentManager() and passes the
 * activity to the generated injector. onCreate pulls a SavedStateHandleHolder from the same
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.britetix.moments.ui.whatissmartsound;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_WhatIsSmartSoundActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by componentManager(). volatile publishes the completed manager to threads
   * that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock held only while the component manager is created.
   */
  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() idempotent for this instance.
   */
  private boolean injected = false;

  /**
   * Registering the listener here ensures it exists before any context is dispatched.
   */
  Hilt_WhatIsSmartSoundActivity() {
    super();
    _initHiltInternal();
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
    // Only runs when the application implements GeneratedComponentManager. Otherwise the holder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is supplied with the activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check keeps the fast path lock-free. The inner check, under the lock, keeps racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to provide a custom component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to Hilt's activity factory, which wraps it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means that if injection throws, it is not retried.
      injected = true;
      ((WhatIsSmartSoundActivity_GeneratedInjector) generatedComponent()).injectWhatIsSmartSoundActivity((WhatIsSmartSoundActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The holder lookup waits until the superclass onCreate has run.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
