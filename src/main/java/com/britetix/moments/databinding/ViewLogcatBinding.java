/*
 * Declares the typed binding for the logcat layout, with public references to its list layout and
 * its recycler view, and a slot for the LogcatViewModel. The subclass supplies setViewModel and
 * the binding logic. inflate and bind(View) pass a null component to the deprecated overloads,
 * which inflate or bind R.layout.view_logcat through ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.debug.logcat.LogcatViewModel;

public abstract class ViewLogcatBinding extends ViewDataBinding {
  public final LinearLayout licensesListLayout;

  public final RecyclerView logFilesListView;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, and it is null until one
   * is set.
   */
  protected LogcatViewModel mViewModel;

  protected ViewLogcatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licensesListLayout, RecyclerView logFilesListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensesListLayout = licensesListLayout;
    this.logFilesListView = logFilesListView;
  }

  public abstract void setViewModel(LogcatViewModel viewModel);

  public LogcatViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewLogcatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewLogcatBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewLogcatBinding inflate(LayoutInflater inflater,
      Object component) {
    // root is null and attachToRoot is false, so the view is returned detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<ViewLogcatBinding>inflateInternal(inflater, R.layout.view_logcat, null, false, component);
  }

  @Deprecated
  public static ViewLogcatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewLogcatBinding>inflateInternal(inflater, R.layout.view_logcat, root, attachToRoot, component);
  }

  public static ViewLogcatBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewLogcatBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return bind(component, view, R.layout.view_logcat);
  }
}
