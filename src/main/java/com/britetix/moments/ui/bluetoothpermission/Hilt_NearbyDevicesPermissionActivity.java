/*
 * Connects NearbyDevicesPermissionActivity to Hilt dependency injection directly on
 * AppCompatActivity. Both constructors register a context-available listener that calls inject.
 * inject casts the lazily created activity component to
 * NearbyDevicesPermissionActivity_GeneratedInjector and fills the activity's fields once per
 * instance. componentManager is the single source of that component for generatedComponent and
 * generatedComponentManager. It also supplies the SavedStateHandleHolder that onCreate prepares
 * and onDestroy clears.
 */
package com.britetix.moments.ui.bluetoothpermission;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_NearbyDevicesPermissionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from filling the fields again if the context-available event fires more than
   * once.
   */
  private boolean injected = false;

  Hilt_NearbyDevicesPermissionActivity() {
    super();
    // The listener must exist before the context becomes available, which is why it is added
    // during construction.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_NearbyDevicesPermissionActivity.this.inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field. Only one ActivityComponentManager is created even under a race, and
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
   * Assigned in onCreate from the component manager and cleared in onDestroy.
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
    // Set only when the Application is a GeneratedComponentManager. Otherwise savedStateHandleHolder stays null, and
    // onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets the activity's default creation extras; an already valid
      // holder keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels created without an explicit factory go through Hilt's activity factory, which is
    // handed the AppCompatActivity default factory as well.
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call, so a failure during injection is not retried by a later
      // context event.
      injected = true;
      ((NearbyDevicesPermissionActivity_GeneratedInjector) generatedComponent()).injectNearbyDevicesPermissionActivity(((NearbyDevicesPermissionActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Does the same setup as the no-argument constructor but passes the layout id to
   * AppCompatActivity. Every constructor must call _initHiltInternal, or injection never happens.
   */
  Hilt_NearbyDevicesPermissionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
