/*
 * Binds the about-page layout to an AboutPageViewModel and exposes its RecyclerView as
 * aboutPageRecyclerView. Each static inflate and bind overload ends in inflateInternal or the base
 * bind with R.layout.view_about_page, the shorter ones filling in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel;
 * getViewModel reads the field it writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.aboutpage.AboutPageViewModel;

public abstract class ViewAboutPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutPageRecyclerView;

  @Bindable
  protected AboutPageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass may watch; the subclass
   * passes 1, for the items list.
   */
  protected ViewAboutPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutPageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPageRecyclerView = aboutPageRecyclerView;
  }

  public abstract void setViewModel(@Nullable AboutPageViewModel viewModel);

  @Nullable
  public AboutPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every inflate path shares the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAboutPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewAboutPageBinding>inflateInternal(inflater, R.layout.view_about_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAboutPageBinding>inflateInternal(inflater, R.layout.view_about_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewAboutPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view from this layout rather than inflating a new one.
    return bind(component, view, R.layout.view_about_page);
  }
}
