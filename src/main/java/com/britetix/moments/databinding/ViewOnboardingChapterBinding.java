/*
 * Declares the typed binding for the view_onboarding_chapter layout. It holds the layout's views,
 * among them a RecyclerView and a ScrollView, plus a ChapterListViewViewModel in mViewModel. Every
 * inflate and bind factory ends in a ViewDataBinding call with R.layout.view_onboarding_chapter,
 * while a subclass supplies setViewModel and the binding logic.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel;

public abstract class ViewOnboardingChapterBinding extends ViewDataBinding {
  public final ConstraintLayout chapterListLayout;

  public final TextView doneButton;

  public final MaterialButton exploreButton;

  public final ImageView gradientBackground;

  public final ImageView imageview;

  public final RecyclerView listView;

  public final ScrollView scrollView;

  public final TextView skipButton;

  public final TextView title;

  /**
   * Null until setViewModel runs; getViewModel returns the last value stored.
   */
  protected ChapterListViewViewModel mViewModel;

  /**
   * Views are stored as passed, so a subclass must supply them in this parameter order;
   * _localFieldCount is the number of observable slots it tracks.
   */
  protected ViewOnboardingChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chapterListLayout, TextView doneButton, MaterialButton exploreButton,
      ImageView gradientBackground, ImageView imageview, RecyclerView listView,
      ScrollView scrollView, TextView skipButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterListLayout = chapterListLayout;
    this.doneButton = doneButton;
    this.exploreButton = exploreButton;
    this.gradientBackground = gradientBackground;
    this.imageview = imageview;
    this.listView = listView;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.title = title;
  }

  /**
   * Implementations are expected to store the model in mViewModel so that getViewModel sees it.
   */
  public abstract void setViewModel(ChapterListViewViewModel viewModel);

  public ChapterListViewViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewOnboardingChapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but the binding is created without one
    DataBindingUtil.getDefaultComponent();
    // A null component routes to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewOnboardingChapterBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The result has no parent; the caller must attach its root view.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewOnboardingChapterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.view_onboarding_chapter; with attachToRoot true the view is also added to
    // root.
    return ViewDataBinding.<ViewOnboardingChapterBinding>inflateInternal(inflater, R.layout.view_onboarding_chapter, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewOnboardingChapterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewOnboardingChapterBinding>inflateInternal(inflater, R.layout.view_onboarding_chapter, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static ViewOnboardingChapterBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewOnboardingChapterBinding bind(View view, Object component) {
    // Resolves to ViewDataBinding's inherited bind(Object, View, int), because the argument types
    // match neither overload here.
    return bind(component, view, R.layout.view_onboarding_chapter);
  }
}
