/*
 * Abstract binding for the item_mycontrols_reset_button layout, whose one Button is exposed as
 * title next to the MyControlsResetButtonItemViewModel behind it. The static inflate overloads
 * create the layout through inflateInternal, and the bind overloads wrap an existing view. Each
 * passes this layout id and falls back to DataBindingUtil's default component. The subclass
 * implements setViewModel and the work of keeping the button's text, visibility and click handling
 * in step with the view model.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsResetButtonItemViewModel;

public abstract class ItemMycontrolsResetButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button title;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  protected MyControlsResetButtonItemViewModel mViewModel;

  protected ItemMycontrolsResetButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MyControlsResetButtonItemViewModel viewModel);

  @Nullable
  public MyControlsResetButtonItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMycontrolsResetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload, so the button layout is created with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMycontrolsResetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsResetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMycontrolsResetButtonBinding>inflateInternal(inflater, R.layout.item_mycontrols_reset_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsResetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned view is unattached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ItemMycontrolsResetButtonBinding>inflateInternal(inflater, R.layout.item_mycontrols_reset_button, null, false, component);
  }

  public static ItemMycontrolsResetButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMycontrolsResetButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the parent class which binding to create for this existing view.
    return bind(component, view, R.layout.item_mycontrols_reset_button);
  }
}
