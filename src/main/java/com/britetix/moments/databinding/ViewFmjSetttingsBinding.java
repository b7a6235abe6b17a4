/*
 * Gives typed access to the view_fmj_setttings layout and to the settings view model bound to it.
 * The layout's views exposed here are a toolbar, two text views, an image, a switch and a relative
 * layout. The six public view fields are assigned once by the constructor from views the subclass
 * resolves, so they stay fixed for the binding's lifetime. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, the bind overloads attach to an already
 * inflated view of it, and setViewModel is left to the concrete subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixSettingsViewModel;

public abstract class ViewFmjSetttingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView fmjSettingText;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MaterialSwitch settingSwitch;

  @NonNull
  public final RelativeLayout settingsSwitch;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns it as is, so it can be
   * null.
   */
  protected FindMyBritetixSettingsViewModel mViewModel;

  /**
   * Receives the views from the subclass, which takes them from its mapped bindings array.
   * _localFieldCount is the number of observer slots that subclass uses.
   */
  protected ViewFmjSetttingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, TextView fmjSettingText, TextView headline, MaterialSwitch settingSwitch,
      RelativeLayout settingsSwitch, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.fmjSettingText = fmjSettingText;
    this.headline = headline;
    this.settingSwitch = settingSwitch;
    this.settingsSwitch = settingsSwitch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FindMyBritetixSettingsViewModel viewModel);

  @Nullable
  public FindMyBritetixSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFmjSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewFmjSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewFmjSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFmjSetttingsBinding>inflateInternal(inflater, R.layout.view_fmj_setttings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFmjSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFmjSetttingsBinding>inflateInternal(inflater, R.layout.view_fmj_setttings, null, false, component);
  }

  public static ViewFmjSetttingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload that binds the view as this layout.
    return bind(view, null);
  }

  @Deprecated
  public static ViewFmjSetttingsBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_fmj_setttings);
  }
}
