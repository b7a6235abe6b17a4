/*
 * Declares typed handles for the views of the wearing-detection layout, a
 * WearingDetectionViewModel slot, and static factories that either inflate
 * R.layout.view_wearing_detection or attach to a view that already holds it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete binding the library
 * creates passes the resolved views to the protected constructor, which stores each one in the
 * final field of the same name. The concrete setViewModel stores the model in mViewModel, and
 * getViewModel only reads it, so it returns null until a model has been set.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel;

public abstract class ViewWearingDetectionBinding extends ViewDataBinding {
  public final View divider;

  public final MaterialSwitch featureToggle;

  public final Guideline guideline;

  public final TextView headerTitle;

  public final ImageView instructionImage;

  public final LinearLayout supportLayout;

  public final TextView text;

  public final TextView title;

  /**
   * Written only by the concrete setViewModel; the concrete rebind code reads it on each pass.
   */
  protected WearingDetectionViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy and are matched by position.
   * Swapping two arguments of the same type, such as text and title, would still compile but would
   * bind the wrong views.
   */
  protected ViewWearingDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MaterialSwitch featureToggle, Guideline guideline, TextView headerTitle,
      ImageView instructionImage, LinearLayout supportLayout, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.featureToggle = featureToggle;
    this.guideline = guideline;
    this.headerTitle = headerTitle;
    this.instructionImage = instructionImage;
    this.supportLayout = supportLayout;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(WearingDetectionViewModel viewModel);

  public WearingDetectionViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewWearingDetectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_wearing_detection, root, attachToRoot, component);
  }

  /**
   * Forwards with a null component, which selects the four-argument overload marked deprecated.
   */
  public static ViewWearingDetectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflate(inflater, null) resolves to the Object-component overload, so the layout is inflated
   * with no parent and attachToRoot false.
   */
  public static ViewWearingDetectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewWearingDetectionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_wearing_detection, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one. bind(view,
   * null) resolves to the Object-component overload.
   */
  public static ViewWearingDetectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewWearingDetectionBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_wearing_detection);
  }
}
