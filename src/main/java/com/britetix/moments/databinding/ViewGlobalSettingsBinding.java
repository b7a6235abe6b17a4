/*
 * Abstract binding for the view_global_settings layout. It exposes the root ConstraintLayout, the
 * RecyclerView and the CenteredTitleToolbar as final fields, and holds a bindable
 * GlobalSettingsViewModel. Callers get an instance from the static inflate overloads, which
 * inflate the layout, or from the bind overloads, which wrap a view already inflated from it. The
 * overloads without a component argument call DataBindingUtil.getDefaultComponent() and then pass
 * a null component to the deprecated overloads, which hand the layout id to ViewDataBinding. The
 * concrete subclass implements setViewModel and fills mViewModel, which getViewModel returns.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.globalsettings.GlobalSettingsViewModel;

public abstract class ViewGlobalSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout globalSettingsLayout;

  @NonNull
  public final RecyclerView globalSettingsRecyclerView;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  /**
   * Nullable; written by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected GlobalSettingsViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass from its mapped bindings array;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ViewGlobalSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout globalSettingsLayout, RecyclerView globalSettingsRecyclerView,
      CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalSettingsLayout = globalSettingsLayout;
    this.globalSettingsRecyclerView = globalSettingsRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GlobalSettingsViewModel viewModel);

  @Nullable
  public GlobalSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree stays
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_global_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGlobalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_global_settings, null, false, component);
  }

  public static ViewGlobalSettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewGlobalSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding matches the view by R.layout.view_global_settings, so the view must have
    // been inflated from that layout.
    return ViewDataBinding.bind(component, view, R.layout.view_global_settings);
  }
}
