/*
 * Injects a MainComposeActivity and sends its view model requests through Hilt. The constructor
 * registers a context-available listener, so inject() runs when the activity receives its context.
 * inject() asks the lazily built ActivityComponentManager for its component and hands the activity
 * to MainComposeActivity_GeneratedInjector. onCreate binds the SavedStateHandleHolder after
 * super.onCreate, and onDestroy clears it, so the holder is live only between those two callbacks.
 * getDefaultViewModelProviderFactory wraps the inherited factory, so Hilt view models come from
 * the component.
 */
package com.britetix.moments.ui.compose;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainComposeActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager(); volatile so a thread that sees it non-null also sees
   * a fully built object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), so a second context-available dispatch does not inject again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_MainComposeActivity() {
    _initHiltInternal();
  }

  Hilt_MainComposeActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    // Only a GeneratedComponentManager application yields a holder; otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports invalid; a valid holder keeps its current
      // state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the second null test stops two threads that both passed the first
      // test from creating two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager() calls it only once per activity instance.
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
    // DefaultViewModelFactories decides for each requested class whether the component or the
    // inherited factory creates it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The casts need the component to implement MainComposeActivity_GeneratedInjector and this
   * object to be a MainComposeActivity; otherwise a ClassCastException is thrown.
   */
  protected void inject() {
    if (!injected) {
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
    // Null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
