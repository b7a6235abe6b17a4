package com.britetix.moments.ui.alexa;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import unnamed.a0d;
import unnamed.lo2;
import unnamed.pba;
import unnamed.s8;
import unnamed.tj4;
import unnamed.uj4;
import unnamed.zj8;

/**
 * Base for AlexaThingsActivity. It injects members once a context is available and releases
 * savedStateHandleHolder in onDestroy.
 */
public abstract class Hilt_AlexaThingsActivity extends BaseActivity implements uj4 {
  private volatile s8 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AlexaThingsActivity() {
    super();
    // Registered from the constructor so the injection hook exists before any lifecycle callback
    // can fire.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new zj8() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_AlexaThingsActivity.this.inject();
      }
    });
  }

  public final s8 componentManager() {
    // Double-checked locking on a volatile field. Only one s8 is ever created, and later calls
    // skip the lock.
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
    // savedStateHandleHolder is only set when the Application is a tj4. Otherwise it stays null,
    // which onDestroy guards against.
    if (getApplication() instanceof tj4) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lo2.a(
        this,
            super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Repeated context callbacks do nothing after the first. The casts throw if the component or
    // the runtime class differs.
    if (!injected) {
      injected = true;
      ((AlexaThingsActivity_GeneratedInjector) generatedComponent()).injectAlexaThingsActivity(((AlexaThingsActivity) a0d.a(this)));
    }
  }
}
