/*
 * Declares typed fields for the views of view_find_my_britetix_activate, a slot for its
 * FindMyBritetixActivateViewModel, and static factories that build a binding from that layout. The
 * non-deprecated inflate and bind overloads pass a null component to the deprecated ones. Those in
 * turn call ViewDataBinding.inflateInternal or bind with the layout resource. The concrete
 * subclass implements setViewModel and decides how the model reaches the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.findmyjabra.setup.FindMyBritetixActivateViewModel;

/**
 * Holds the views of view_find_my_britetix_activate; each field is final and assigned once in the
 * constructor.
 */
public abstract class ViewFindMyBritetixActivateBinding extends ViewDataBinding {
  public final MaterialButton activateButton;

  public final FrameLayout buttonLayout;

  public final ScrollView findMyBritetixScollView;

  public final FrameLayout imageView;

  public final TextView title1;

  /**
   * Protected so the subclass's setViewModel can store into it; getViewModel returns the last
   * stored value, null until one is set.
   */
  protected FindMyBritetixActivateViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass may register for
   * change tracking.
   */
  protected ViewFindMyBritetixActivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton activateButton, FrameLayout buttonLayout,
      ScrollView findMyBritetixScollView, FrameLayout imageView, TextView title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.buttonLayout = buttonLayout;
    this.findMyBritetixScollView = findMyBritetixScollView;
    this.imageView = imageView;
    this.title1 = title1;
  }

  public abstract void setViewModel(FindMyBritetixActivateViewModel viewModel);

  public FindMyBritetixActivateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
   * view is also added to it.
   */
  public static ViewFindMyBritetixActivateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static ViewFindMyBritetixActivateBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one.
   */
  public static ViewFindMyBritetixActivateBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFindMyBritetixActivateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object dataBindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ViewFindMyBritetixActivateBinding>inflateInternal(inflater, R.layout.view_find_my_britetix_activate, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ViewFindMyBritetixActivateBinding inflate(LayoutInflater inflater,
      Object dataBindingComponent) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewFindMyBritetixActivateBinding>inflateInternal(inflater, R.layout.view_find_my_britetix_activate, null, false, dataBindingComponent);
  }

  @Deprecated
  public static ViewFindMyBritetixActivateBinding bind(View view,
      Object dataBindingComponent) {
    // The cast assumes the view was inflated from view_find_my_britetix_activate.
    return bind(dataBindingComponent, view, R.layout.view_find_my_britetix_activate);
  }
}
