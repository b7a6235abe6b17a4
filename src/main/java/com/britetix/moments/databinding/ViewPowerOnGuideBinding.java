/*
 * Declares the abstract binding for the power-on guide layout, holding final references to seven
 * of its views and the current PowerOnGuideViewModel. The static inflate and bind methods hand
 * R.layout.view_power_on_guide to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. The concrete subclass supplies
 * setViewModel and fills the views from the model.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectguide.PowerOnGuideViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewPowerOnGuideBinding extends ViewDataBinding {
  /**
   * Views exposed to callers; the subclass never sets the content of buttonWrapper, divider or
   * headsetImage, which it finds by id as plain views.
   */
  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final TextView description1;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headsetImage;

  @NonNull
  public final ImageView headsetImageView;

  @NonNull
  public final LinearLayout powerOnGuideLayout;

  @NonNull
  public final TextView title;

  /**
   * Model used by each binding pass and read again at click time by the subclass's listeners; it
   * may be null.
   */
  @Bindable
  protected PowerOnGuideViewModel mViewModel;

  /**
   * The view arguments come from the array the subclass builds by walking the inflated layout, and
   * _localFieldCount is the number of observables it watches.
   */
  protected ViewPowerOnGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonWrapper, TextView description1, View divider, ConstraintLayout headsetImage,
      ImageView headsetImageView, LinearLayout powerOnGuideLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWrapper = buttonWrapper;
    this.description1 = description1;
    this.divider = divider;
    this.headsetImage = headsetImage;
    this.headsetImageView = headsetImageView;
    this.powerOnGuideLayout = powerOnGuideLayout;
    this.title = title;
  }

  @Deprecated
  public static ViewPowerOnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPowerOnGuideBinding>inflateInternal(inflater, R.layout.view_power_on_guide, null, false, component);
  }

  @Deprecated
  public static ViewPowerOnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPowerOnGuideBinding>inflateInternal(inflater, R.layout.view_power_on_guide, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewPowerOnGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id instead of inflating a new one.
    return bind(component, view, R.layout.view_power_on_guide);
  }

  public static ViewPowerOnGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPowerOnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPowerOnGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PowerOnGuideViewModel viewModel);

  @Nullable
  public PowerOnGuideViewModel getViewModel() {
    return mViewModel;
  }
}
