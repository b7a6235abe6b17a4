package com.britetix.moments.ui.composev2.spotifytap;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import unnamed.ActivityComponentManager;
import unnamed.ActivityUnwrapper;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;

/**
 * Base for SpotifyTapActivity. Injection is triggered by the context-available callback registered
 * in the constructor, not from onCreate.
 */
public abstract class Hilt_SpotifyTapActivity extends BaseActivityV2 implements GeneratedComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SpotifyTapActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener exists before any context is delivered;
    // registering later could miss the callback.
    addOnContextAvailableListener(
        new ContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });    
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Without a ComponentProvider application no holder is created, and onDestroy skips a()
    // because the field stays null.
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().b();

      // Pass the default view model creation extras to the holder
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created under double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The volatile field and this second check ensure only one manager is built, even when
          // threads race.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is never retried on a later callback.
      injected = true;
      ((SpotifyTapActivity_GeneratedInjector) generatedComponent())
              .injectSpotifyTapActivity(((SpotifyTapActivity) ActivityUnwrapper.unwrap(this)));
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
    // Null when the application is not a ComponentProvider or onCreate never ran
    // initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
