/*
 * Base class that plugs FWUChangeVersionActivity into Hilt on top of BaseActivityV2. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. inject() obtains the component from a lazily created ActivityComponentManager and casts
 * it to FWUChangeVersionActivity_GeneratedInjector to fill the fields. onCreate attaches a
 * SavedStateHandleHolder to the creation extras and onDestroy clears it, while
 * getDefaultViewModelProviderFactory lets Hilt build view models such as
 * FWUChangeVersionScreenViewModel.
 */
package com.britetix.moments.ui.debug.firmware;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FWUChangeVersionActivity extends BaseActivityV2 implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager assigned inside the lock is seen fully built by readers outside it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() a no-op after its first run on this instance.
   */
  private boolean injected = false;

  Hilt_FWUChangeVersionActivity() {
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
   * Runs at most once per instance, under componentManagerLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the default factory lets Hilt-bound view models be created from the component while
    // the others use the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // With a non-Hilt Application, savedStateHandleHolder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's creation extras.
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
    // Null when onCreate did not fetch a holder, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      Object generatedComponent = generatedComponent();
      // The unchecked cast relies on the runtime class being FWUChangeVersionActivity or one of
      // its subclasses, which the package-private constructor confines to this package.
      FWUChangeVersionActivity activity = (FWUChangeVersionActivity) UnsafeCasts.unsafeCast(this);
      ((FWUChangeVersionActivity_GeneratedInjector) generatedComponent).injectFWUChangeVersionActivity(activity);
    }
  }
}
