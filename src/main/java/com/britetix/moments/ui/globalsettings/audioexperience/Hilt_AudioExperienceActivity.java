/*
 * Abstract base that connects AudioExperienceActivity to its Hilt activity component on top of
 * BaseMenuActivity. The constructor registers a context listener that calls inject(). inject()
 * takes the component from the lazily created ActivityComponentManager and fills the subclass's
 * fields once. onCreate fetches a SavedStateHandleHolder from the same manager, and onDestroy
 * clears it. getDefaultViewModelProviderFactory sends ViewModel creation through Hilt. Every path
 * that needs the component goes through componentManager(), so one manager serves the whole
 * instance.
 */
package com.britetix.moments.ui.globalsettings.audioexperience;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.headset.BaseMenuActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioExperienceActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so a thread that reads it without
   * taking the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject(), so the subclass's fields are filled at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one. The
   * listener is registered here, before onCreate, so it is in place when the context becomes
   * available.
   */
  Hilt_AudioExperienceActivity() {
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

      // An invalid holder has no creation extras yet, so it is given the activity's default extras
      // before any SavedStateHandle is built from it.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application was not a GeneratedComponentManager, so clearing is skipped.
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
    // Double-checked locking. On the first call the field is null, so the lock is taken and the
    // manager is created. Later calls return the stored manager without locking.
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
      // The flag is set before the component call, so a second call returns at once. The cast of
      // this to AudioExperienceActivity holds only when the concrete activity is that class.
      injected = true;
      ((AudioExperienceActivity_GeneratedInjector) generatedComponent()).injectAudioExperienceActivity(UnsafeCasts.<AudioExperienceActivity>unsafeCast(this));
    }
  }
}
