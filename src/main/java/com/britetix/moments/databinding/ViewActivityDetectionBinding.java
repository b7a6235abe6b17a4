/*
 * Binds the activity-detection layout to an ActivityDetectionViewModel and exposes its
 * openAppButton and the recognizedActivity text view as public fields. Each static inflate and
 * bind overload ends in inflateInternal or the base bind with R.layout.view_activity_detection,
 * the shorter ones passing DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setViewModel; getViewModel reads the field it writes.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.activitydetection.ActivityDetectionViewModel;

public abstract class ViewActivityDetectionBinding extends ViewDataBinding {
  @NonNull
  public final Button openAppButton;

  @NonNull
  public final TextView recognizedActivity;

  @Bindable
  protected ActivityDetectionViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass may watch; the subclass passes 1,
   * for the activity text field.
   */
  protected ViewActivityDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button openAppButton, TextView recognizedActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAppButton = openAppButton;
    this.recognizedActivity = recognizedActivity;
  }

  public abstract void setViewModel(@Nullable ActivityDetectionViewModel viewModel);

  @Nullable
  public ActivityDetectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewActivityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every inflate path shares one layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewActivityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewActivityDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActivityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewActivityDetectionBinding>inflateInternal(inflater, R.layout.view_activity_detection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewActivityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewActivityDetectionBinding>inflateInternal(inflater, R.layout.view_activity_detection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewActivityDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view from this layout instead of creating a new one.
    return bind(component, view, R.layout.view_activity_detection);
  }
}
