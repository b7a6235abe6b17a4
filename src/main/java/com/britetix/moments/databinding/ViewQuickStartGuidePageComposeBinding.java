/*
 * Gives typed access to the quick start guide page's views and its view model. The views are a
 * compose host, the root constraint layout, a scroll view and a centered-title toolbar. The static
 * inflate overloads build the view tree from R.layout.view_quick_start_guide_page_compose, and the
 * bind overloads wrap a tree already inflated from that layout; both return the concrete binding.
 * setViewModel is abstract, so the subclass stores the model in mViewModel and schedules a rebind,
 * and getViewModel only reads that field back.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeViewModel;

public abstract class ViewQuickStartGuidePageComposeBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ConstraintLayout quickStartGuidePageComposeLayout;

  public final ScrollView quickStartGuidePageScrollView;

  public final CenteredTitleToolbar toolbar;

  /**
   * Written by the subclass setter and null until a model is set, so getViewModel may return null.
   */
  protected QuickStartGuidePageComposeViewModel mViewModel;

  protected ViewQuickStartGuidePageComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView,
      ConstraintLayout quickStartGuidePageComposeLayout, ScrollView quickStartGuidePageScrollView,
      CenteredTitleToolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 2, one for each observable it watches on the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.quickStartGuidePageComposeLayout = quickStartGuidePageComposeLayout;
    this.quickStartGuidePageScrollView = quickStartGuidePageScrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable QuickStartGuidePageComposeViewModel viewModel);

  @Nullable
  public QuickStartGuidePageComposeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewQuickStartGuidePageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewQuickStartGuidePageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when root is non-null and attachToRoot is true;
    // the component argument is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_quick_start_guide_page_compose, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQuickStartGuidePageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewQuickStartGuidePageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_quick_start_guide_page_compose, null, false, component);
  }

  public static ViewQuickStartGuidePageComposeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewQuickStartGuidePageComposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_quick_start_guide_page_compose);
  }
}
