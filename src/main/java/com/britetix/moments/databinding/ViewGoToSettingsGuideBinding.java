/*
 * Abstract binding for the view_go_to_settings_guide layout. It exposes the button wrapper, three
 * description TextViews, a divider, the root LinearLayout and the title as final fields, and holds
 * a bindable GoToSettingsGuideViewModel. The static inflate overloads inflate that layout, and the
 * bind overloads wrap a view already inflated from it. Those without a component call
 * DataBindingUtil.getDefaultComponent() and pass null on to the deprecated forms, which give the
 * layout id to ViewDataBinding. The concrete subclass implements setViewModel and stores the model
 * in mViewModel for getViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel;

public abstract class ViewGoToSettingsGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonWrapper;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout goToSettingsLayout;

  @NonNull
  public final TextView title;

  /**
   * Nullable; written by the subclass's setViewModel.
   */
  @Bindable
  protected GoToSettingsGuideViewModel mViewModel;

  /**
   * Views arrive resolved from the subclass's bindings array in the order of the fields above; the
   * subclass keeps the layout's other bound views privately.
   */
  protected ViewGoToSettingsGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonWrapper, TextView description1, TextView description2, TextView description3,
      View divider, LinearLayout goToSettingsLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWrapper = buttonWrapper;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.divider = divider;
    this.goToSettingsLayout = goToSettingsLayout;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable GoToSettingsGuideViewModel viewModel);

  @Nullable
  public GoToSettingsGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGoToSettingsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewGoToSettingsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewGoToSettingsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_go_to_settings_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGoToSettingsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_go_to_settings_guide, null, false, component);
  }

  public static ViewGoToSettingsGuideBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewGoToSettingsGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding matches the view by R.layout.view_go_to_settings_guide, so the view must
    // come from that layout.
    return ViewDataBinding.bind(component, view, R.layout.view_go_to_settings_guide);
  }
}
