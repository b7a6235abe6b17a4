/*
 * Declares the binding for R.layout.view_side_tone_panel. It keeps final references to the info
 * text, level seek bar, switch and title, and holds the current SideToneViewModel. The static
 * inflate and bind overloads funnel into ViewDataBinding.inflateInternal or the base bind with
 * that fixed layout id; the forms without a component pass null. Pushing values into the views is
 * left to the subclass through setViewModel, which uses the same view model type as the side tone
 * view's binding.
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

public abstract class ViewSideTonePanelBinding extends ViewDataBinding {

  /**
   * The subclass passes the panel's views in this order, along with its count of observable slots.
   */
  protected ViewSideTonePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      final TextView infoTextInCall, final SeekBar sidetoneLevelSeekbar, final MaterialSwitch sidetoneSwitch,
      final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTextInCall = infoTextInCall;
    this.sidetoneLevelSeekbar = sidetoneLevelSeekbar;
    this.sidetoneSwitch = sidetoneSwitch;
    this.title = title;
  }

  public final TextView infoTextInCall;

  public final SeekBar sidetoneLevelSeekbar;

  public final MaterialSwitch sidetoneSwitch;

  public final TextView title;

  public abstract void setViewModel(@Nullable SideToneViewModel viewModel);

  @Nullable
  public SideToneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only the subclass's setViewModel writes this, and it stays null until then.
   */
  @Nullable
  protected SideToneViewModel mViewModel;

  public static ViewSideTonePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component calls DataBindingUtil.getDefaultComponent() first and then passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewSideTonePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the panel comes back unattached whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_side_tone_panel, root, attachToRoot, component);
  }

  public static ViewSideTonePanelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewSideTonePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root params are not applied.
    return ViewDataBinding.<ViewSideTonePanelBinding>inflateInternal(inflater, R.layout.view_side_tone_panel, null, false, component);
  }

  public static ViewSideTonePanelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewSideTonePanelBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_side_tone_panel);
  }
}
