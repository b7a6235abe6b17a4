/*
 * Abstract binding for the item_mycontrols_description layout that exposes its one TextView and
 * the MyControlsStringItemViewModel shown in it. Every static inflate and bind overload ends in
 * inflateInternal or the parent's bind with that layout id. Overloads without a component fill in
 * DataBindingUtil's default one. The concrete subclass created for the layout supplies
 * setViewModel and the actual view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsStringItemViewModel;

public abstract class ItemMycontrolsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  protected MyControlsStringItemViewModel mViewModel;

  protected ItemMycontrolsDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setViewModel(@Nullable MyControlsStringItemViewModel viewModel);

  @Nullable
  public MyControlsStringItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMycontrolsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMycontrolsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root only supplies layout parameters unless attachToRoot is
    // true, in which case the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMycontrolsDescriptionBinding>inflateInternal(inflater, R.layout.item_mycontrols_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemMycontrolsDescriptionBinding>inflateInternal(inflater, R.layout.item_mycontrols_description, null, false, component);
  }

  public static ItemMycontrolsDescriptionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMycontrolsDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id along with the view so the parent class can create the binding that
    // matches this layout.
    return bind(component, view, R.layout.item_mycontrols_description);
  }
}
