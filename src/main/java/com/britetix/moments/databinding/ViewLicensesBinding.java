/*
 * Exposes the licenses screen's root LinearLayout and RecyclerView as fields and keeps the
 * LicensesListViewModel they display. Instances come only from the static inflate or bind
 * factories, which resolve R.layout.view_licenses through ViewDataBinding. setViewModel is
 * abstract, so the subclass decides how a model change re-binds the list, and getViewModel returns
 * the shared field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.licences.LicensesListViewModel;

public abstract class ViewLicensesBinding extends ViewDataBinding {
  public final LinearLayout licensesListLayout;

  public final RecyclerView licensesListView;

  /**
   * Null until setViewModel is called. The subclass reads it when binding the list and handling
   * clicks.
   */
  protected LicensesListViewModel mViewModel;

  protected ViewLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licensesListLayout, RecyclerView licensesListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensesListLayout = licensesListLayout;
    this.licensesListView = licensesListView;
  }

  @Deprecated
  public static ViewLicensesBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewLicensesBinding>inflateInternal(inflater, R.layout.view_licenses, null, false, component);
  }

  public static ViewLicensesBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewLicensesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewLicensesBinding>inflateInternal(inflater, R.layout.view_licenses, root, attachToRoot, component);
  }

  /**
   * attachToRoot true attaches the inflated layout to root; false only borrows root's layout
   * parameters.
   */
  public static ViewLicensesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewLicensesBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_licenses);
  }

  /**
   * The view must come from view_licenses, because the layout id is fixed in this call.
   */
  public static ViewLicensesBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setViewModel(LicensesListViewModel viewModel);

  public LicensesListViewModel getViewModel() {
    return mViewModel;
  }
}
