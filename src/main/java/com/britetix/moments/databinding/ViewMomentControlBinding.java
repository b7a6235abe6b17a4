/*
 * Gives code typed access to the moment control layout: an emulator ImageView, a RecyclerView of
 * moments and a name TextView, plus the MomentControlViewModel the layout reads. The static
 * inflate and bind methods create or attach an instance for R.layout.view_moment_control. A
 * concrete subclass supplies setViewModel and does the view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.contents.savemoment.MomentControlViewModel;

public abstract class ViewMomentControlBinding extends ViewDataBinding {
  public final ImageView emulatorButton;

  public final RecyclerView momentControl;

  public final TextView momentName;

  protected MomentControlViewModel mViewModel;

  protected ViewMomentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emulatorButton, RecyclerView momentControl, TextView momentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emulatorButton = emulatorButton;
    this.momentControl = momentControl;
    this.momentName = momentName;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so getViewModel returns
   * null until this has been called.
   */
  public abstract void setViewModel( MomentControlViewModel viewModel);

  public MomentControlViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewMomentControlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_control, root, attachToRoot, component);
  }

  /**
   * Each non-deprecated overload calls DataBindingUtil.getDefaultComponent() but drops its result,
   * then delegates with a null component. Every instance built through these overloads therefore
   * has no binding component.
   */
  public static ViewMomentControlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewMomentControlBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_moment_control, null, false, component);
  }

  public static ViewMomentControlBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewMomentControlBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_moment_control);
  }

  public static ViewMomentControlBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
