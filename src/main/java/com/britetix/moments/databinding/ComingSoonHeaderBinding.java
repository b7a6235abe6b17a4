/*
 * Binds the coming_soon_header layout to a ComingSoonHeaderItemViewModel, with the concrete
 * subclass supplying the setter and binding logic. Each inflate and bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The
 * twins hand the layout id to ViewDataBinding's inflateInternal or bind, which build the binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.connections.overview.ComingSoonHeaderItemViewModel;

@SuppressWarnings("unused")
public abstract class ComingSoonHeaderBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel stores a value, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ComingSoonHeaderItemViewModel mViewModel;

  protected ComingSoonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ComingSoonHeaderItemViewModel viewModel);

  @Nullable
  public ComingSoonHeaderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.coming_soon_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates coming_soon_header under the given parent and returns its binding, typed through
    // the explicit type argument.
    return ViewDataBinding.<ComingSoonHeaderBinding>inflateInternal(inflater, R.layout.coming_soon_header, root, attachToRoot, component);
  }

  @NonNull
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.coming_soon_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ComingSoonHeaderBinding>inflateInternal(inflater, R.layout.coming_soon_header, null, false, component);
  }

  @NonNull
  public static ComingSoonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ComingSoonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view's root to come from coming_soon_header, because the layout id
    // decides which binding class is built.
    return (ComingSoonHeaderBinding)bind(component, view, R.layout.coming_soon_header);
  }
}
