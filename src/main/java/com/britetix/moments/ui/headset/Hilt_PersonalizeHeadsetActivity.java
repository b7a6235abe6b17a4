/*
 * Abstract base that connects PersonalizeHeadsetActivity to its Hilt activity component, extending
 * BaseMenuActivity in this package. A context listener added in the constructor calls inject(),
 * which fills the subclass's fields once from the component of a lazily built
 * ActivityComponentManager. onCreate prepares a SavedStateHandleHolder from that manager and
 * onDestroy clears it. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt.
 * The one manager field backs all of these paths.
 */
package com.britetix.moments.ui.headset;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalizeHeadsetActivity extends BaseMenuActivity implements GeneratedComponentManagerHolder {
  /**
   * Created once by componentManager(). volatile guarantees that lock-free readers see the
   * finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Prevents a second injection into the same instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener must exist before
   * onCreate, which is why it is registered from the constructor.
   */
  Hilt_PersonalizeHeadsetActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate. The holder is assigned only when the application is a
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

      // An invalid holder has no creation extras, so the activity's default extras are passed to
      // it first.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null unless the application was a GeneratedComponentManager, so clear() is skipped.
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
    // Double-checked locking. A null field sends the caller into the lock, where the field is
    // checked again and the manager is created once. Later calls read the stored value directly.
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
      // Setting the flag before injecting makes repeated calls harmless. UnsafeCasts casts this to
      // PersonalizeHeadsetActivity without a check, which is valid only for that concrete class.
      injected = true;
      ((PersonalizeHeadsetActivity_GeneratedInjector) generatedComponent()).injectPersonalizeHeadsetActivity(UnsafeCasts.<PersonalizeHeadsetActivity>unsafeCast(this));
    }
  }
}
