/*
 * Abstract base that connects HeadsetActivity to its Hilt activity component, extending
 * BaseActivity. The constructor registers a context listener whose inject() call fills the
 * subclass's fields once, using the component from a lazily created ActivityComponentManager. That
 * manager also supplies the SavedStateHandleHolder that onCreate prepares and onDestroy clears.
 * getDefaultViewModelProviderFactory wraps ViewModel creation with Hilt. componentManager() is the
 * single route to the manager and creates it at most once per instance.
 */
package com.britetix.moments.ui.headset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HeadsetActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Set lazily by componentManager(). volatile lets unlocked readers see only a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures inject() fills the fields at most once for this instance.
   */
  private boolean injected = false;

  /**
   * Package-private, which limits subclasses to this package. The listener is added before
   * onCreate, so it is registered in time for the context to arrive.
   */
  Hilt_HeadsetActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The holder is set only when the application is a
    // GeneratedComponentManager; otherwise it stays null.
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

      // An invalid holder has no creation extras yet, so the activity's default extras are
      // supplied.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null if the application was not a GeneratedComponentManager, so clearing is skipped.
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
    // On the first call the field is null, so the lock is taken and the field is rechecked and
    // then created. Any call after that returns the existing manager without locking.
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
      // The flag is set first, so later calls return at once. The cast to HeadsetActivity is
      // unchecked and correct only when that is the runtime class.
      injected = true;
      ((HeadsetActivity_GeneratedInjector) generatedComponent()).injectHeadsetActivity(UnsafeCasts.<HeadsetActivity>unsafeCast(this));
    }
  }
}
