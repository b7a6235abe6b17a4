/*
 * Provides Hilt injection for SoftwareVersionInfoActivity above BaseActivity. Construction
 * registers a listener that runs inject() when the activity gets a context. inject() obtains the
 * component from an ActivityComponentManager created on first demand, casts it to
 * SoftwareVersionInfoActivity_GeneratedInjector and performs member injection once. The
 * SavedStateHandleHolder is taken from the same manager in onCreate and cleared in onDestroy. The
 * default ViewModel factory is routed through Hilt, with the superclass factory as its base.
 */
package com.britetix.moments.ui.softwareversion;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetix.moments.ui.util.activities.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SoftwareVersionInfoActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Lock held only while creating the manager. The null check is repeated inside it, so a race
   * between threads still creates just one manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so a reader outside the lock either sees null or a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Creates a new instance of {@link Hilt_SoftwareVersionInfoActivity}.
   */
  Hilt_SoftwareVersionInfoActivity() {
    super();
    // Injection is bound to context availability rather than to construction.
    _initHiltInternal();
  }

  /**
   * Prevents a second injection: inject() checks this flag and does nothing once it is set.
   */
  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SoftwareVersionInfoActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only a GeneratedComponentManager application yields a holder. Otherwise the field stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Gives an invalid holder the activity's default ViewModel creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} of this {@link Hilt_SoftwareVersionInfoActivity}, creating
   * it lazily under a double-checked lock.
   */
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

  /**
   * Creates the {@link ActivityComponentManager} for this {@link Hilt_SoftwareVersionInfoActivity};
   * subclasses may override it.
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
    // Wraps, rather than replaces, the factory supplied by the superclass.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first means a re-entrant inject() triggered during injection returns at
      // once.
      injected = true;
      ((SoftwareVersionInfoActivity_GeneratedInjector) generatedComponent()).injectSoftwareVersionInfoActivity(
        (SoftwareVersionInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate and reuses the manager that componentManager() has cached.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Runs after the superclass has destroyed itself, and only if onCreate stored a holder.
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentProvider() {
    // Same instance as componentManager(), returned as a GeneratedComponentManager.
    return componentManager();
  }
}
