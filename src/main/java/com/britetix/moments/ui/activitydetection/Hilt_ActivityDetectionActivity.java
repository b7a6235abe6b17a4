/*
 * Connects ActivityDetectionActivity to Hilt dependency injection on top of BaseActivity. The
 * constructor registers a listener, so inject runs when the activity's context becomes available.
 * inject casts the activity component to ActivityDetectionActivity_GeneratedInjector and fills the
 * activity's fields at most once. componentManager builds that component lazily. It also serves
 * generatedComponent, generatedComponentManager, and the SavedStateHandleHolder lookup that
 * onCreate does and onDestroy clears.
 */
package com.britetix.moments.ui.activitydetection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ActivityDetectionActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available event does not inject the fields a second
   * time.
   */
  private boolean injected = false;

  Hilt_ActivityDetectionActivity() {
    super();
    // Registering in the constructor puts the listener in place before the framework makes the
    // context available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ActivityDetectionActivity.this.inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field. Racing threads still create only one ActivityComponentManager, and
    // later calls skip the lock.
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
   * componentManager calls this at most once per activity. Subclasses may override it to supply
   * another ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public GeneratedComponentManager generatedComponentManager() {
    return componentManager();
  }

  /**
   * Filled in onCreate from the component manager and cleared in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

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

  private void initSavedStateHandleHolder() {
    // When the Application is not a GeneratedComponentManager, savedStateHandleHolder stays null, and onDestroy checks
    // for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that already has
      // valid extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default ViewModel factory, so ViewModels requested without an
    // explicit factory go through Hilt's activity factory, with the superclass factory passed
    // along to it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
            super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a later context event does not retry
      // injection even if this call throws.
      injected = true;
      ((ActivityDetectionActivity_GeneratedInjector) generatedComponent()).injectActivityDetectionActivity(((ActivityDetectionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
