/*
 * Base class that plugs ConnectOverviewActivity into Hilt on top of BaseActivity. The constructor
 * registers a context-available listener, so inject() runs once the activity receives its context.
 * inject() asks the lazily built ActivityComponentManager for its component and casts it to
 * ConnectOverviewActivity_GeneratedInjector to fill the fields. onCreate binds a
 * SavedStateHandleHolder to this activity's creation extras, onDestroy clears it, and view models
 * are created through Hilt's factory wrapped around the default one.
 */
package com.britetix.moments.ui.connectoverview;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectOverviewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to every thread that reads it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Stops a repeated context-available callback from injecting the fields twice.
   */
  private boolean injected = false;

  Hilt_ConnectOverviewActivity() {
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

  @Override
  public final ActivityComponentManager componentManager() {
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
   * Called at most once per activity instance, from inside the lock in componentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory, so view models bound through Hilt are built from the
    // component and other view models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // Runs only when the Application is a Hilt component holder. Otherwise savedStateHandleHolder
    // stays null, and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that is already
      // valid keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the Application check in onCreate failed, so it is cleared only when
    // it was actually set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The first call builds the component manager through componentManager().
      Object generatedComponent = generatedComponent();
      // The unchecked cast holds only when the runtime class is ConnectOverviewActivity or a
      // subclass of it. The package-private constructor limits subclasses to this package.
      ConnectOverviewActivity activity = (ConnectOverviewActivity) UnsafeCasts.unsafeCast(this);
      ((ConnectOverviewActivity_GeneratedInjector) generatedComponent).injectConnectOverviewActivity(activity);
    }
  }
}
