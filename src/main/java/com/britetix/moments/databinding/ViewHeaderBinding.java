/*
 * Abstract binding for the view_header layout: it holds the battteryHolder, earbudStatusHolder and
 * headsetname views and a bindable HeaderViewModel, and leaves setViewModel to a subclass. The
 * static inflate and bind overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one. Those overloads create or attach the binding for
 * R.layout.view_header.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.momentspage.header.HeaderViewModel;

public abstract class ViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout battteryHolder;

  @NonNull
  public final LinearLayout earbudStatusHolder;

  @NonNull
  public final TextView headsetname;

  /**
   * Returned as is by getViewModel.
   */
  @Bindable
  protected HeaderViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * will register.
   */
  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout battteryHolder, LinearLayout earbudStatusHolder, TextView headsetname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battteryHolder = battteryHolder;
    this.earbudStatusHolder = earbudStatusHolder;
    this.headsetname = headsetname;
  }

  public abstract void setViewModel(@Nullable HeaderViewModel viewModel);

  @Nullable
  public HeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any view group.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, component);
  }

  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was laid out from view_header, the layout id passed along.
    return (ViewHeaderBinding)bind(component, view, R.layout.view_header);
  }
}
