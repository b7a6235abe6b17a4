/*
 * Exposes the views of the view_video_control_component layout, which are an image, a material
 * switch and a text view, together with the view model bound to them. Static factories either
 * inflate that layout or attach to a view that is already inflated. Every factory goes through
 * ViewDataBinding, which picks the concrete binding for the layout. The overloads without a
 * component first fetch the default binding component and then delegate with a null component.
 * Storing the view model is left to a subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoControlComponentViewModel;

public abstract class ViewVideoControlComponentBinding extends ViewDataBinding {

  public final ImageView iconImageView;
  public final MaterialSwitch onOffSwitchMaterial;
  public final TextView titleTextView;
  /**
   * Holds the view model last given to the subclass's setViewModel. It stays null until then, and
   * getViewModel returns it as is.
   */
  protected VideoControlComponentViewModel mViewModel;

  /**
   * The three views arrive already cast by the subclass, in this parameter order. The subclass
   * takes them from its mapped bindings array.
   */
  protected ViewVideoControlComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageView, MaterialSwitch onOffSwitchMaterial,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.onOffSwitchMaterial = onOffSwitchMaterial;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(VideoControlComponentViewModel viewModel);

  public VideoControlComponentViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewVideoControlComponentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is read and then discarded, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewVideoControlComponentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_control_component, root, attachToRoot, component);
  }

  public static ViewVideoControlComponentBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewVideoControlComponentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_control_component, null, false, component);
  }

  /**
   * Wraps a view that already holds view_video_control_component, so no new views are created.
   */
  public static ViewVideoControlComponentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoControlComponentBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view,
        R.layout.view_video_control_component);
  }
}
