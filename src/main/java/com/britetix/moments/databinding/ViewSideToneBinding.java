/*
 * Declares the side tone view's binding. It holds final references to six views passed in by a
 * subclass, plus the current SideToneViewModel. Static factories inflate or bind
 * R.layout.view_side_tone; the forms without a component end in ViewDataBinding.inflateInternal or
 * the base bind with a null component. setViewModel is left to the subclass, which also writes
 * mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel;
import com.britetix.moments.ui.util.SeekBar;

public abstract class ViewSideToneBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable slots the subclass registers. The views arrive already
   * resolved from the layout and are stored unchecked.
   */
  protected ViewSideToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      final TextView infoTextInCall, final TextView sideToneDescription, final SeekBar sideToneLevel,
      final TextView sideToneLevelDescription, final MaterialSwitch sideToneSwitch, final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTextInCall = infoTextInCall;
    this.sideToneDescription = sideToneDescription;
    this.sideToneLevel = sideToneLevel;
    this.sideToneLevelDescription = sideToneLevelDescription;
    this.sideToneSwitch = sideToneSwitch;
    this.title = title;
  }

  public final TextView infoTextInCall;

  public final TextView sideToneDescription;

  public final SeekBar sideToneLevel;

  public final TextView sideToneLevelDescription;

  public final MaterialSwitch sideToneSwitch;

  public final TextView title;

  public abstract void setViewModel(@Nullable SideToneViewModel viewModel);

  @Nullable
  public SideToneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only a subclass's setViewModel writes this. It stays null until then, and getViewModel returns
   * it as is.
   */
  @Nullable
  protected SideToneViewModel mViewModel;

  public static ViewSideToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component calls DataBindingUtil.getDefaultComponent() first and then passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewSideToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater returns the view unattached whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_side_tone, root, attachToRoot, component);
  }

  public static ViewSideToneBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewSideToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout's root params are not applied and nothing is
    // attached.
    return ViewDataBinding.<ViewSideToneBinding>inflateInternal(inflater, R.layout.view_side_tone, null, false, component);
  }

  public static ViewSideToneBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewSideToneBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id so the base class builds this binding from a view already
    // inflated from view_side_tone.
    return bind(component, view, R.layout.view_side_tone);
  }
}
