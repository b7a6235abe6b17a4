/*
 * Abstract binding for the view_on_head_detection layout. It exposes a switch, a guideline, an
 * instruction image and two text views as final fields, which the constructor sets once, and holds
 * a bindable OnHeadDetectionViewModel that a subclass applies through setViewModel. The inflate
 * and bind entry points all target that layout; the shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.OnHeadDetectionViewModel;

public abstract class ViewOnHeadDetectionBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat featureToggle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView instructionImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass can store the model in setViewModel; it is null until one is set.
   */
  @Bindable
  protected OnHeadDetectionViewModel mViewModel;

  protected ViewOnHeadDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat featureToggle, Guideline guideline, ImageView instructionImage, TextView text,
      TextView title) {
    // The subclass supplies the observable slot count and the views it found, and the base class
    // records the count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.featureToggle = featureToggle;
    this.guideline = guideline;
    this.instructionImage = instructionImage;
    this.text = text;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind; a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable OnHeadDetectionViewModel viewModel);

  @Nullable
  public OnHeadDetectionViewModel getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ViewOnHeadDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOnHeadDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOnHeadDetectionBinding>inflateInternal(inflater, R.layout.view_on_head_detection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnHeadDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOnHeadDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<ViewOnHeadDetectionBinding>inflateInternal(inflater, R.layout.view_on_head_detection, null, false, component);
  }

  public static ViewOnHeadDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnHeadDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_on_head_detection.
    return (ViewOnHeadDetectionBinding)bind(component, view, R.layout.view_on_head_detection);
  }
}
