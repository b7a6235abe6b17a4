package com.britetix.moments.ui.compose;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.ComponentActivity;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;

/**
 * Hooks dependency injection into the activity. Members are injected once, from a
 * context-available callback registered by every constructor.
 */
public abstract class Hilt_MainComposeActivity extends ComponentActivity implements GeneratedComponentHolder {
  /**
   * volatile so the double-checked creation in componentManager() hands other threads a fully
   * built manager, not a partly built one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MainComposeActivity() {
    // Registered in the constructor rather than in onCreate, so injection is hooked up before any
    // lifecycle callback can fire.
    _initHiltInternal();
  }

  Hilt_MainComposeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only a ComponentProvider application yields a holder; otherwise the field stays null.
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInitialized()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once set, and the second check stops two racing threads
    // from each creating a manager.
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
   * Overridable hook, called at most once, while holding the lock.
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
    // Wraps the default factory instead of replacing it, keeping it available as the fallback.
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so injection is not retried even if that call throws.
      injected = true;
      ((MainComposeActivity_GeneratedInjector) generatedComponent()).injectMainComposeActivity((MainComposeActivity) UnsafeCasts.unsafeCast(this));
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
    // Null when the application is not a ComponentProvider.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
