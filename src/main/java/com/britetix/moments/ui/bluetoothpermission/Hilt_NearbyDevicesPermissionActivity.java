package com.britetix.moments.ui.bluetoothpermission;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import unnamed.a0d;
import unnamed.lo2;
import unnamed.pba;
import unnamed.s8;
import unnamed.tj4;
import unnamed.tq;
import unnamed.uj4;
import unnamed.zj8;

/**
 * Base for NearbyDevicesPermissionActivity. It injects members once a context is available and
 * releases savedStateHandleHolder in onDestroy.
 */
public abstract class Hilt_NearbyDevicesPermissionActivity extends tq implements uj4 {
  private volatile s8 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NearbyDevicesPermissionActivity() {
    super();
    // Registered from the constructor so the injection hook exists before any lifecycle callback
    // can fire.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new zj8() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_NearbyDevicesPermissionActivity.this.inject();
      }
    });
  }

  public final s8 componentManager() {
    // Double-checked locking on a volatile field. Only one s8 is created even under a race, and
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
   * another s8.
   */
  protected s8 createComponentManager() {
    return new s8(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public tj4 generatedComponentManager() {
    return componentManager();
  }

  private pba savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void initSavedStateHandleHolder() {
    // Set only when the Application is a tj4. Otherwise savedStateHandleHolder stays null, and
    // onDestroy skips it.
    if (getApplication() instanceof tj4) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lo2.a(this,
            super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Repeated context callbacks become no-ops after the first. The casts throw if the component
    // or the runtime class does not match.
    if (!injected) {
      injected = true;
      ((NearbyDevicesPermissionActivity_GeneratedInjector) generatedComponent()).injectNearbyDevicesPermissionActivity(((NearbyDevicesPermissionActivity) a0d.a(this)));
    }
  }

  /**
   * The layout-id variant must also register the hook. Without it, activities built this way would
   * never be injected.
   */
  Hilt_NearbyDevicesPermissionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
