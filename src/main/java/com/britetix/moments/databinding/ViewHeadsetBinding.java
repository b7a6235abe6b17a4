/*
 * Typed binding for the view_headset layout, exposing its root ConstraintLayout, a RecyclerView
 * and a CenteredTitleToolbar as final fields, and holding a HeadsetViewModel. Inflate and bind
 * overloads without a component use DataBindingUtil's default component. They delegate to the
 * versions that pass R.layout.view_headset to the ViewDataBinding helpers. The subclass implements
 * setViewModel and wires the model's title, items and close action onto these views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.headset.HeadsetViewModel;

public abstract class ViewHeadsetBinding extends ViewDataBinding {
  /**
   * Assigned by setViewModel in the implementing class; null until a model is set, and
   * getViewModel returns it as is.
   */
  protected HeadsetViewModel mViewModel;

  @NonNull
  public final ConstraintLayout headsetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  /**
   * The views arrive already looked up from the inflated layout by the subclass, so they stay
   * fixed for the binding's lifetime.
   */
  protected ViewHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headsetLayout, RecyclerView recyclerView, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headsetLayout = headsetLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Changes to the model take effect on the next rebind, not inside this call.
   */
  public abstract void setViewModel(@Nullable HeadsetViewModel viewModel);

  @Nullable
  public HeadsetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeadsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeadsetBinding>inflateInternal(inflater, R.layout.view_headset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHeadsetBinding>inflateInternal(inflater, R.layout.view_headset, null, false, component);
  }

  @Deprecated
  public static ViewHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_headset);
  }
}
