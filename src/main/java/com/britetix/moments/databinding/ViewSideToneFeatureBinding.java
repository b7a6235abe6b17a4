/*
 * Base type for the side-tone feature layout's binding. It holds the current
 * SideToneFeatureViewModel and the five views the layout exposes. It offers static factories that
 * either inflate R.layout.view_side_tone_feature or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the rebinding
 * itself is done by implementations of setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel;

public abstract class ViewSideToneFeatureBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged for it reaches listeners. It is written by the
   * implementation's setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected SideToneFeatureViewModel mViewModel;

  @NonNull
  public final TextView sidetoneDescription;

  @NonNull
  public final SeekBar sidetoneLevelSeekbar;

  @NonNull
  public final TextView sidetoneLevelSeekbarDescription;

  @NonNull
  public final SwitchCompat sidetoneSwitch;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is the number of
   * observable slots the subclass will register.
   */
  protected ViewSideToneFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sidetoneDescription, SeekBar sidetoneLevelSeekbar,
      TextView sidetoneLevelSeekbarDescription, SwitchCompat sidetoneSwitch, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidetoneDescription = sidetoneDescription;
    this.sidetoneLevelSeekbar = sidetoneLevelSeekbar;
    this.sidetoneLevelSeekbarDescription = sidetoneLevelSeekbarDescription;
    this.sidetoneSwitch = sidetoneSwitch;
    this.title = title;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable SideToneFeatureViewModel viewModel);

  @Nullable
  public SideToneFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and creates its binding. attachToRoot has the same
    // meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewSideToneFeatureBinding>inflateInternal(inflater, R.layout.view_side_tone_feature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ViewSideToneFeatureBinding>inflateInternal(inflater, R.layout.view_side_tone_feature, null, false, bindingComponent);
  }

  public static ViewSideToneFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSideToneFeatureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from view_side_tone_feature, and the base bind result is cast to this
    // type.
    return (ViewSideToneFeatureBinding)bind(bindingComponent, view, R.layout.view_side_tone_feature);
  }
}
