/*
 * Declares the typed binding for the view_moment_dirty_status layout: it holds the
 * MomentDirtyStatusViewModel variable and offers static inflate and bind factories, while a
 * subclass must supply setViewModel. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated ones, which do the inflating or binding against
 * R.layout.view_moment_dirty_status.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.momentspage.firmwarestatus.MomentDirtyStatusViewModel;

public abstract class ViewMomentDirtyStatusBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MomentDirtyStatusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewMomentDirtyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MomentDirtyStatusViewModel ViewModel);

  @Nullable
  public MomentDirtyStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMomentDirtyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that pass none get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMomentDirtyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_moment_dirty_status under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewMomentDirtyStatusBinding>inflateInternal(inflater, R.layout.view_moment_dirty_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMomentDirtyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMomentDirtyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewMomentDirtyStatusBinding>inflateInternal(inflater, R.layout.view_moment_dirty_status, null, false, component);
  }

  public static ViewMomentDirtyStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMomentDirtyStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to hold.
    return (ViewMomentDirtyStatusBinding)bind(component, view, R.layout.view_moment_dirty_status);
  }
}
