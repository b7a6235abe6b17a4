/*
 * Declares the binding base for a video device list item: it exposes the device image, name text,
 * forward arrow and a linear progress indicator, holds a VideoDeviceListItemViewModel, and offers
 * static helpers that inflate or bind the item_video_device layout. The concrete binding supplies
 * setViewModel and fills the view fields through the protected constructor.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListItemViewModel;

public abstract class ItemVideoDeviceBinding extends ViewDataBinding {

  /**
   * Image of the device.
   */
  public final ImageView deviceImageView;

  /**
   * Text view for the device name.
   */
  public final TextView deviceNameTextView;

  /**
   * Arrow image on the row.
   */
  public final ImageView forwardArrowImageView;

  /**
   * Material linear progress bar on the row.
   */
  public final LinearProgressIndicator progressIndicator;

  /**
   * Model for the row; getViewModel returns whatever was last stored here.
   */
  protected VideoDeviceListItemViewModel mViewModel;

  protected ItemVideoDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImageView, TextView deviceNameTextView, ImageView forwardArrowImageView,
      LinearProgressIndicator progressIndicator) {
    // The view fields are final and set once, so each binding keeps the same views for its
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImageView = deviceImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.forwardArrowImageView = forwardArrowImageView;
    this.progressIndicator = progressIndicator;
  }

  public abstract void setViewModel(VideoDeviceListItemViewModel viewModel);

  public VideoDeviceListItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; null is what the overload receives.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.item_video_device, attaches it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video_device, root, attachToRoot, component);
  }

  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video_device, null, false, component);
  }

  public static ItemVideoDeviceBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemVideoDeviceBinding bind(View view, Object component) {
    // Binds a view that must already come from R.layout.item_video_device.
    return bind(component, view, R.layout.item_video_device);
  }
}
