/*
 * Connects VoiceAssistantActivity to Hilt's activity component. The constructor registers a
 * listener that calls inject() once a context is available, and ComponentActivity signals that
 * during onCreate. The component manager behind generatedComponent() is built lazily and at most
 * once. onCreate sets up the SavedStateHandleHolder used by the wrapped ViewModel factory, and
 * onDestroy clears it.
 */
package com.britetix.moments.ui.composev2.voiceassistant;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.composev2.base.BaseActivityV2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * inject() casts this to VoiceAssistantActivity, so any concrete subclass must be
 * VoiceAssistantActivity or a subtype of it, or that cast fails.
 */
public abstract class Hilt_VoiceAssistantActivity extends BaseActivityV2
  implements GeneratedComponentManagerHolder {

  /**
   * volatile so the unlocked null check in componentManager() never sees a half-built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lets inject() run its body at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * Registering the listener here, before any lifecycle callback, puts injection ahead of the
   * subclass's own onCreate code.
   */
  Hilt_VoiceAssistantActivity() {
    super();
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

  private void initSavedStateHandleHolder() {
    // If the application is not a GeneratedComponentManager, the holder stays null and onDestroy skips
    // clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras from getDefaultViewModelCreationExtras are set only while the holder reports
      // invalid; a holder that is already valid keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: if two threads both see null, the second re-checks inside the lock,
    // finds the first one's manager and returns it, so only one manager is ever stored.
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
   * Creates the component manager. Subclasses may override this to supply a different one.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * generatedComponent() must implement VoiceAssistantActivity_GeneratedInjector, or the cast
   * below throws ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VoiceAssistantActivity_GeneratedInjector) generatedComponent())
          .injectVoiceAssistantActivity((VoiceAssistantActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which is the lifecycle step that dispatches the context listener
    // and so triggers inject().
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
