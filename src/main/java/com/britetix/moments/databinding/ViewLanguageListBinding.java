/*
 * Exposes the language-list screen's error ComposeView and centered-title toolbar as fields and
 * holds the LanguageListViewModel they show. Callers obtain an instance only through the static
 * inflate or bind factories, which all resolve R.layout.view_language_list through
 * ViewDataBinding. setViewModel is abstract, so the concrete subclass decides how a new model is
 * stored and pushed to the views, while getViewModel reads the shared mViewModel field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.languageupdate.LanguageListViewModel;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

public abstract class ViewLanguageListBinding extends ViewDataBinding {
  public final ComposeView languageErrorComposeView;

  public final CenteredTitleToolbar toolbar;

  /**
   * Last model given to setViewModel; null until one is set, and the subclass reads it on every
   * re-bind and click.
   */
  protected LanguageListViewModel mViewModel;

  protected ViewLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView languageErrorComposeView, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageErrorComposeView = languageErrorComposeView;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static ViewLanguageListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewLanguageListBinding>inflateInternal(inflater, R.layout.view_language_list, null, false, component);
  }

  public static ViewLanguageListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewLanguageListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewLanguageListBinding>inflateInternal(inflater, R.layout.view_language_list, root, attachToRoot, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters and the view is returned detached.
   */
  public static ViewLanguageListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewLanguageListBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_language_list);
  }

  /**
   * The view must already be inflated from view_language_list, since the layout id passed here is
   * fixed to that layout.
   */
  public static ViewLanguageListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setViewModel(LanguageListViewModel viewModel);

  public LanguageListViewModel getViewModel() {
    return mViewModel;
  }
}
