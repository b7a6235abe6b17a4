/*
 * Exposes the views of the view_quick_start_guide layout as final fields: a compose view, layouts,
 * a scroll view, a frame, six guidelines, two headset images and a toolbar. It also holds the
 * QuickStartGuideViewModel, which a concrete subclass binds through setViewModel. Callers get an
 * instance by inflating the layout or by binding a view that is already inflated. Each convenience
 * overload passes DataBindingUtil's default component to a deprecated overload, which hands
 * R.layout.view_quick_start_guide to ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.quickstartguide.QuickStartGuideViewModel;

public abstract class ViewQuickStartGuideBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final ConstraintLayout contentLayout;

  public final ScrollView contentScrollView;

  public final FrameLayout exploreLayout;

  public final Guideline guideLeft;

  public final Guideline guideLeftBg;

  public final Guideline guideRight;

  public final Guideline guideRightBg;

  public final Guideline guideVerticalSplit;

  public final Guideline guideVerticalSplitBg;

  public final ImageView headsetImage;

  public final ImageView headsetImageBackground;

  public final ConstraintLayout quickStartGuideConstraintLayout;

  public final CenteredTitleToolbar toolbar;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  protected QuickStartGuideViewModel mViewModel;

  protected ViewQuickStartGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ConstraintLayout contentLayout, ScrollView contentScrollView,
      FrameLayout exploreLayout, Guideline guideLeft, Guideline guideLeftBg, Guideline guideRight,
      Guideline guideRightBg, Guideline guideVerticalSplit, Guideline guideVerticalSplitBg,
      ImageView headsetImage, ImageView headsetImageBackground,
      ConstraintLayout quickStartGuideConstraintLayout, CenteredTitleToolbar toolbar) {
    // The local field count tells ViewDataBinding how many observable slots to allocate for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here from the subclass's bindings array and never
    // changes for the life of the binding.
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.exploreLayout = exploreLayout;
    this.guideLeft = guideLeft;
    this.guideLeftBg = guideLeftBg;
    this.guideRight = guideRight;
    this.guideRightBg = guideRightBg;
    this.guideVerticalSplit = guideVerticalSplit;
    this.guideVerticalSplitBg = guideVerticalSplitBg;
    this.headsetImage = headsetImage;
    this.headsetImageBackground = headsetImageBackground;
    this.quickStartGuideConstraintLayout = quickStartGuideConstraintLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(QuickStartGuideViewModel viewModel);

  public QuickStartGuideViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewQuickStartGuideBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewQuickStartGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuickStartGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewQuickStartGuideBinding>inflateInternal(inflater, R.layout.view_quick_start_guide, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewQuickStartGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewQuickStartGuideBinding>inflateInternal(inflater, R.layout.view_quick_start_guide, null, false, component);
  }

  public static ViewQuickStartGuideBinding bind(View view) {
    // The view must be the root of a view_quick_start_guide layout for the binding to resolve its
    // fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuickStartGuideBinding bind(View view,
      Object component) {
    return bind(component, view, R.layout.view_quick_start_guide);
  }
}
