/*
 * Declares the typed handle for the view_video_technical_info layout: eighteen public view
 * references, mostly header, label and value TextViews, plus a ScrollView, the root
 * ConstraintLayout and the toolbar, along with the VideoTechnicalInfoViewModel variable. The
 * static factories work like those of the other screen bindings: inflate forwards to
 * ViewDataBinding.inflateInternal with this layout id and a null or given component, and bind
 * hands an existing view to the base bind. setViewModel stays abstract, so how the view model
 * reaches these TextViews is left to a subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.technicalinfo.VideoTechnicalInfoViewModel;

public abstract class ViewVideoTechnicalInfoBinding extends ViewDataBinding {
  /**
   * All view fields are public and final: callers can read the views directly, but each reference
   * is fixed once the constructor has run.
   */
  public final TextView aboutBritetixSoundPlusHeaderTextView;

  public final TextView aboutPythonDeviceHeaderTextView;

  public final TextView firmwareVersionLabelTextView;

  public final TextView firmwareVersionValueTextView;

  public final TextView hardwareVersionLabelTextView;

  public final TextView britetixSoundPlusVersionLabelTextView;

  public final TextView britetixSoundPlusVersionValueTextView;

  public final TextView nameLabelTextView;

  public final TextView nameValueTextView;

  public final TextView productIdLabelTextView;

  public final TextView productIdValueTextView;

  /**
   * scrollView and technicalInfoLayout are ViewGroups; every other field except the toolbar is a
   * TextView.
   */
  public final ScrollView scrollView;

  public final TextView serialNumberLabelTextView;

  public final TextView serialNumberValueTextView;

  public final TextView skuIdLabelTextView;

  public final TextView skuIdValueTextView;

  public final ConstraintLayout technicalInfoLayout;

  public final CenteredTitleToolbar toolbar;

  /**
   * The variable slot for the view model; it holds whatever the subclass's setViewModel stored and
   * is null until then.
   */
  protected VideoTechnicalInfoViewModel mViewModel;

  /**
   * Positional constructor: arguments are assigned in exactly this order, and since most share the
   * TextView type, swapping two of them still compiles but binds each field to the wrong view.
   */
  protected ViewVideoTechnicalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutBritetixSoundPlusHeaderTextView,
      TextView aboutPythonDeviceHeaderTextView, TextView firmwareVersionLabelTextView,
      TextView firmwareVersionValueTextView, TextView hardwareVersionLabelTextView,
      TextView britetixSoundPlusVersionLabelTextView, TextView britetixSoundPlusVersionValueTextView,
      TextView nameLabelTextView, TextView nameValueTextView, TextView productIdLabelTextView,
      TextView productIdValueTextView, ScrollView scrollView, TextView serialNumberLabelTextView,
      TextView serialNumberValueTextView, TextView skuIdLabelTextView, TextView skuIdValueTextView,
      ConstraintLayout technicalInfoLayout, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBritetixSoundPlusHeaderTextView = aboutBritetixSoundPlusHeaderTextView;
    this.aboutPythonDeviceHeaderTextView = aboutPythonDeviceHeaderTextView;
    this.firmwareVersionLabelTextView = firmwareVersionLabelTextView;
    this.firmwareVersionValueTextView = firmwareVersionValueTextView;
    this.hardwareVersionLabelTextView = hardwareVersionLabelTextView;
    this.britetixSoundPlusVersionLabelTextView = britetixSoundPlusVersionLabelTextView;
    this.britetixSoundPlusVersionValueTextView = britetixSoundPlusVersionValueTextView;
    this.nameLabelTextView = nameLabelTextView;
    this.nameValueTextView = nameValueTextView;
    this.productIdLabelTextView = productIdLabelTextView;
    this.productIdValueTextView = productIdValueTextView;
    this.scrollView = scrollView;
    this.serialNumberLabelTextView = serialNumberLabelTextView;
    this.serialNumberValueTextView = serialNumberValueTextView;
    this.skuIdLabelTextView = skuIdLabelTextView;
    this.skuIdValueTextView = skuIdValueTextView;
    this.technicalInfoLayout = technicalInfoLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VideoTechnicalInfoViewModel viewModel);

  /**
   * Returns the stored view model without copying it, or null if none was set.
   */
  @Nullable
  public VideoTechnicalInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_video_technical_info under the given parent; with attachToRoot false the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewVideoTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewVideoTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Overloads that take a component resolve here, with the layout id fixed to
   * view_video_technical_info.
   */
  @NonNull
  @Deprecated
  public static ViewVideoTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_technical_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere and the caller has
   * to add it.
   */
  @NonNull
  @Deprecated
  public static ViewVideoTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_technical_info, null, false, component);
  }

  /**
   * Creates the binding for a view tree that was already inflated from view_video_technical_info.
   */
  public static ViewVideoTechnicalInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The base bind uses the layout id to build the binding that matches this view.
   */
  @Deprecated
  public static ViewVideoTechnicalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_video_technical_info);
  }
}
