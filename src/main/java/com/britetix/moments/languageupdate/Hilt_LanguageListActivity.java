package com.britetix.moments.languageupdate;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0;

import com.britetix.moments.ui.util.activities.BaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;

public abstract class Hilt_LanguageListActivity extends BaseActivity
    implements GeneratedComponentHolder {

  /**
   * Volatile makes the double-checked locking in componentManager publish a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LanguageListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs when a context becomes available, which is before onCreate's body, so
    // injected fields are ready there.
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a ComponentProvider application there is no component, so the holder stays null and
    // onDestroy skips clearing it.
    if (!(getApplication() instanceof ComponentProvider)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.exists()) {
      savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
    }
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public i0.c getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-provided view models resolve and all others fall back to
    // it.
    return HiltViewModelFactory
        .create(
            this,
            super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    // The flag makes injection run at most once, even if the context-available callback fires
    // again.
    if (!injected) {
      injected = true;
      ((com.britetix.moments.languageupdate.LanguageListActivity_GeneratedInjector) generatedComponent()).injectLanguageListActivity((com.britetix.moments.languageupdate.LanguageListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come after super.onCreate so that view-model creation extras are available.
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
