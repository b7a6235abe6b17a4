/*
 * Supplies FindMyBritetixActivity's dependencies on top of BaseMenuActivity, using one
 * ActivityComponentManager created on demand and shared by inject, generatedComponent and the
 * saved-state setup. The constructor makes inject run when the context arrives, and the injected
 * flag limits it to one run. onCreate attaches a SavedStateHandleHolder after the base class has
 * run, and onDestroy clears it. ViewModel creation is routed through a wrapped default factory.
 */
package com.britetix.moments.ui.findmyjabra;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FindMyBritetixActivity. It fills the activity's fields once, when the first context
 * becomes available.
 */
public abstract class Hilt_FindMyBritetixActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the first, unlocked null check is safe to read from any thread once the manager is
   * assigned.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only assigned when the application is a GeneratedComponentManager; otherwise it stays null and
   * onDestroy leaves it alone.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_FindMyBritetixActivity() {
    // Adding the listener in the constructor guarantees it is registered before the activity's
    // context becomes available.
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
    // This fast path avoids taking the lock on every call once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads that both passed the first check create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // New extras are given only to a holder that reports itself invalid.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Guarded by the injected flag, so later context events do nothing. The component must implement
   * FindMyBritetixActivity_GeneratedInjector or the cast fails.
   */
  protected void inject() {
    if (!injected) {
      // Marked before the component call so any re-entrant call sees true and does nothing.
      injected = true;
      Object generatedComponent = generatedComponent();
      // The explicit cast throws ClassCastException if this object is not a
      // FindMyBritetixActivity.
      FindMyBritetixActivity activity = (FindMyBritetixActivity) UnsafeCasts.unsafeCast(this);
      ((FindMyBritetixActivity_GeneratedInjector) generatedComponent).injectFindMyBritetixActivity(activity);
    }
  }
}
