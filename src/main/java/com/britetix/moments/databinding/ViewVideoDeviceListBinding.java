/*
 * Gives typed access to the view_video_device_list layout's recycler view, title text and root
 * ConstraintLayout, together with a VideoDeviceListViewModel. Static factories either inflate the
 * layout or wrap an existing view through ViewDataBinding, which selects the concrete subclass.
 * The overloads without a component first fetch the default component and then pass null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListViewModel;

public abstract class ViewVideoDeviceListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView titleTextView;
  /**
   * This is the layout's root, which the subclass passes from bindings index 0.
   */
  public final ConstraintLayout videoDeviceListLayout;
  /**
   * This stays null until the subclass's setViewModel stores a view model.
   */
  protected VideoDeviceListViewModel mViewModel;

  /**
   * The views are passed already cast, in the order recycler view, title, root, which must match
   * the subclass's casts.
   */
  protected ViewVideoDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleTextView, ConstraintLayout videoDeviceListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.videoDeviceListLayout = videoDeviceListLayout;
  }

  public abstract void setViewModel(VideoDeviceListViewModel viewModel);

  public VideoDeviceListViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewVideoDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewVideoDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_device_list, root, attachToRoot, component);
  }

  /**
   * This inflates the same layout without a parent, so no layout parameters are applied to its
   * root.
   */
  public static ViewVideoDeviceListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewVideoDeviceListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_device_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The inflate overloads build a new view
   * hierarchy on every call.
   */
  public static ViewVideoDeviceListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoDeviceListBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view,
        R.layout.view_video_device_list);
  }
}
