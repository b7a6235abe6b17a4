/*
 * Defines the typed binding for the view_side_bar layout, holding a side bar view model in
 * mViewModel for the subclass to bind. The static inflate and bind methods create or attach the
 * concrete binding through ViewDataBinding's helpers, passing DataBindingUtil's default component
 * when none is given. The component-taking overloads are deprecated routes to the same helpers.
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
import com.britetix.moments.ui.moments.home.momentspage.sidebar.SideBarViewModel;

public abstract class ViewSideBarBinding extends ViewDataBinding {

  @Bindable protected SideBarViewModel mViewModel;

  protected ViewSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SideBarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SideBarViewModel viewModel);

  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, attaching it only when attachToRoot is true, and casts the
    // result to this binding type.
    return (ViewSideBarBinding)inflateInternal(inflater, R.layout.view_side_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller is responsible for adding the root view.
    return (ViewSideBarBinding)inflateInternal(inflater, R.layout.view_side_bar, null, false, bindingComponent);
  }

  public static ViewSideBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewSideBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from this layout.
    return (ViewSideBarBinding)bind(bindingComponent, view, R.layout.view_side_bar);
  }
}
