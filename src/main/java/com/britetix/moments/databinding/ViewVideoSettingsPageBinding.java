/*
 * Declares the typed handle for the view_video_settings_page layout: three public view references
 * and the VideoSettingsViewModel variable, plus static factories that either inflate the layout or
 * wrap a view that is already inflated. The short inflate and bind overloads forward to the
 * overloads that take a component, passing null, and those call the ViewDataBinding base with this
 * layout's id. setViewModel is abstract, so a subclass decides how the variable is pushed into the
 * views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.customviews.FeedbackComponentView;
import com.britetix.moments.ui.home.videopage.settings.VideoSettingsViewModel;

public abstract class ViewVideoSettingsPageBinding extends ViewDataBinding {
  public final ConstraintLayout audioExperienceView;

  public final FeedbackComponentView feedbackComponent;

  public final CenteredTitleToolbar toolbar;

  /**
   * Holds whatever was last passed to setViewModel and is null before the first call; getViewModel
   * returns it unchanged.
   */
  protected VideoSettingsViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the ViewDataBinding base as the number of observable fields
   * the subclass will register.
   */
  protected ViewVideoSettingsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioExperienceView, FeedbackComponentView feedbackComponent,
      CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioExperienceView = audioExperienceView;
    this.feedbackComponent = feedbackComponent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VideoSettingsViewModel viewModel);

  @Nullable
  public VideoSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ViewVideoSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewVideoSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Both inflate paths end here: the layout id is fixed, so only the parent, the attach choice and
   * the component vary.
   */
  @NonNull
  @Deprecated
  public static ViewVideoSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_settings_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_settings_page, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example in an inflated fragment view; the base
   * bind uses the layout id to build the matching binding.
   */
  public static ViewVideoSettingsPageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoSettingsPageBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_video_settings_page);
  }
}
