/*
 * Declares typed fields for the view_quick_access_to_call_settings layout (two info texts, a
 * switch and a title text) plus the slot for its QuickAccessToCallSettingsViewModel. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or
 * bind, and the concrete subclass that comes back implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel;

public abstract class ViewQuickAccessToCallSettingsBinding extends ViewDataBinding {
  public final TextView infoText1;

  public final TextView infoText2;

  public final MaterialSwitch quickAccessToCallSettingsSwitch;

  public final TextView quickAccessToCallSettingsTextView;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it. It stays null until a
   * view model is set.
   */
  protected QuickAccessToCallSettingsViewModel mViewModel;

  protected ViewQuickAccessToCallSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText1, TextView infoText2,
      MaterialSwitch quickAccessToCallSettingsSwitch, TextView quickAccessToCallSettingsTextView) {
    // The local field count tells ViewDataBinding how many observables the subclass can track at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.quickAccessToCallSettingsSwitch = quickAccessToCallSettingsSwitch;
    this.quickAccessToCallSettingsTextView = quickAccessToCallSettingsTextView;
  }

  public abstract void setViewModel(QuickAccessToCallSettingsViewModel viewModel);

  public QuickAccessToCallSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewQuickAccessToCallSettingsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewQuickAccessToCallSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuickAccessToCallSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root. When root is null there is no
    // parent to take layout parameters from.
    return ViewDataBinding.<ViewQuickAccessToCallSettingsBinding>inflateInternal(inflater, R.layout.view_quick_access_to_call_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewQuickAccessToCallSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewQuickAccessToCallSettingsBinding>inflateInternal(inflater, R.layout.view_quick_access_to_call_settings, null, false, component);
  }

  public static ViewQuickAccessToCallSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuickAccessToCallSettingsBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated from this layout, without inflating it again.
    return bind(component, view, R.layout.view_quick_access_to_call_settings);
  }
}
