package com.britetix.moments.ui.composev2.spotifydeeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import unnamed.ActivityComponentManager;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltViewModelFactory;
import unnamed.SavedStateHandleHolder;
import unnamed.UnsafeCasts;

public abstract class Hilt_SpotifyDeepLinkActivity extends BaseActivityV2 implements GeneratedComponentHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() run at most once, even if the context callback fires again.
   */
  private boolean injected = false;

  Hilt_SpotifyDeepLinkActivity() {
    super();
    // Registered in the constructor so fields are injected as soon as a context is available,
    // before onCreate returns.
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

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Only an application that provides a component gets a holder. Otherwise it stays null and
    // onDestroy skips clearing.
    if (getApplication() instanceof ComponentProvider) {
      savedStateHandleHolder = componentManager().savedStateHandleHolder();
      if (savedStateHandleHolder.shouldInitialize()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. Because the field is volatile, other threads see a fully built
    // manager.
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
   * Creates the component manager.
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
    // Wraps the default factory so view models handled by Hilt resolve through the component. All
    // others fall back to the default factory.
    return HiltViewModelFactory.wrap(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SpotifyDeepLinkActivity_GeneratedInjector) generatedComponent()).injectSpotifyDeepLinkActivity((SpotifyDeepLinkActivity) UnsafeCasts.unsafeCast(this));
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
}
