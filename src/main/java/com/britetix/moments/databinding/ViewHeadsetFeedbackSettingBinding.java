/*
 * Binds the view_headset_feedback_setting layout to a HeadsetFeedbackViewModel, exposing four
 * FrameLayout children and a header TextView as final fields. Callers get an instance through
 * inflate or bind, and each overload ends in a ViewDataBinding call that uses this layout
 * resource. Subclasses implement setViewModel, while getViewModel reads the protected mViewModel
 * field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.HeadsetFeedbackViewModel;

public abstract class ViewHeadsetFeedbackSettingBinding extends ViewDataBinding {

  public final FrameLayout audioAnnouncementViewModel;

  public final FrameLayout boomArmAnnouncementViewModel;

  public final FrameLayout callerIdViewModel;

  public final TextView headerText;

  public final FrameLayout headsetGuidanceViewModel;

  /**
   * Null until a subclass assigns it, and getViewModel returns it unchanged.
   */
  protected HeadsetFeedbackViewModel mViewModel;

  /**
   * The child views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ViewHeadsetFeedbackSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioAnnouncementViewModel,
      FrameLayout boomArmAnnouncementViewModel, FrameLayout callerIdViewModel, TextView headerText,
      FrameLayout headsetGuidanceViewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAnnouncementViewModel = audioAnnouncementViewModel;
    this.boomArmAnnouncementViewModel = boomArmAnnouncementViewModel;
    this.callerIdViewModel = callerIdViewModel;
    this.headerText = headerText;
    this.headsetGuidanceViewModel = headsetGuidanceViewModel;
  }

  public abstract void setViewModel(
      @Nullable HeadsetFeedbackViewModel viewModel);

  @Nullable
  public HeadsetFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewHeadsetFeedbackSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but its result is ignored, and the call then delegates with
    // a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewHeadsetFeedbackSettingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent given, the inflated view is not attached to any ViewGroup.
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHeadsetFeedbackSettingBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false creates the view detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_feedback_setting, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHeadsetFeedbackSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_feedback_setting, root, attachToRoot, component);
  }

  public static ViewHeadsetFeedbackSettingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHeadsetFeedbackSettingBinding bind(View view, @Nullable Object component) {
    // Wraps a view that already exists, which is expected to come from the
    // view_headset_feedback_setting layout.
    return ViewDataBinding.bind(component, view, R.layout.view_headset_feedback_setting);
  }
}
