/*
 * Gives typed access to the view_global_settings_about_page layout: it exposes the toolbar and
 * holds a wearing-detection screen view model. The toolbar field is set once by the constructor
 * from the view the subclass resolves. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to an already
 * inflated view of the same layout. setViewModel is implemented by the concrete subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel;

public abstract class ViewGlobalSettingsAboutPageBinding extends ViewDataBinding {
  @NonNull
  public final CenteredTitleToolbar toolbar;

  /**
   * Set through the subclass's setViewModel and returned as is by getViewModel, so it may be null.
   */
  protected WearingDetectionScreenViewModel mViewModel;

  protected ViewGlobalSettingsAboutPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WearingDetectionScreenViewModel viewModel);

  @Nullable
  public WearingDetectionScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGlobalSettingsAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewGlobalSettingsAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent and no attach, so the result's root is not in any hierarchy until the caller adds
    // it.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewGlobalSettingsAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGlobalSettingsAboutPageBinding>inflateInternal(inflater, R.layout.view_global_settings_about_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewGlobalSettingsAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGlobalSettingsAboutPageBinding>inflateInternal(inflater, R.layout.view_global_settings_about_page, null, false, component);
  }

  public static ViewGlobalSettingsAboutPageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewGlobalSettingsAboutPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component.
    return bind(component, view, R.layout.view_global_settings_about_page);
  }
}
