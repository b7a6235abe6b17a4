/*
 * Declares the typed binding for the moment-change-prompt setting row, with public references to
 * its feature toggle switch, guideline and two text views, and a slot for the
 * MomentChangePromptSettingViewModel. The subclass implements setViewModel and the two-way binding
 * of the switch. The static inflate and bind overloads without a component forward null to the
 * deprecated ones, which use R.layout.view_moment_change_prompt_setting.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.smartsound.settings.MomentChangePromptSettingViewModel;

public abstract class ViewMomentChangePromptSettingBinding extends ViewDataBinding {
  /**
   * The only view the subclass binds; its checked state is kept in step with viewModel.checked in
   * both directions.
   */
  public final MaterialSwitch featureToggle;

  public final Guideline guideline;

  public final TextView text;

  public final TextView title;

  /**
   * Set through setViewModel and read back by getViewModel; it is null until set.
   */
  protected MomentChangePromptSettingViewModel mViewModel;

  protected ViewMomentChangePromptSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch featureToggle, Guideline guideline, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureToggle = featureToggle;
    this.guideline = guideline;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(MomentChangePromptSettingViewModel viewModel);

  public MomentChangePromptSettingViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewMomentChangePromptSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewMomentChangePromptSettingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewMomentChangePromptSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated detached (null root, no attach), so the caller must add the view to a parent.
    return ViewDataBinding.<ViewMomentChangePromptSettingBinding>inflateInternal(inflater, R.layout.view_moment_change_prompt_setting, null, false, component);
  }

  @Deprecated
  public static ViewMomentChangePromptSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewMomentChangePromptSettingBinding>inflateInternal(inflater, R.layout.view_moment_change_prompt_setting, root, attachToRoot, component);
  }

  public static ViewMomentChangePromptSettingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMomentChangePromptSettingBinding bind(View view,
      Object component) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return bind(component, view, R.layout.view_moment_change_prompt_setting);
  }
}
