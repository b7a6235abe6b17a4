/*
 * Gives code typed access to the moments page layout: a LinearLayout and four FrameLayout
 * containers, together with the MomentsPageViewModel the layout reads. The static inflate and bind
 * methods create or attach an instance for R.layout.view_moments_page. A concrete subclass
 * implements setViewModel and performs the view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.MomentsPageViewModel;

public abstract class ViewMomentsPageBinding extends ViewDataBinding {
  public final LinearLayout bannersContainer;

  public final FrameLayout momentsContent;

  public final FrameLayout smartSoundMommentPageContainer;

  public final FrameLayout smartsoundFeedback;

  public final FrameLayout welcomeContent;

  protected MomentsPageViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class. The five views are stored in final fields,
   * so each reference is fixed for the life of the binding.
   */
  protected ViewMomentsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannersContainer, FrameLayout momentsContent,
      FrameLayout smartSoundMommentPageContainer, FrameLayout smartsoundFeedback,
      FrameLayout welcomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannersContainer = bannersContainer;
    this.momentsContent = momentsContent;
    this.smartSoundMommentPageContainer = smartSoundMommentPageContainer;
    this.smartsoundFeedback = smartsoundFeedback;
    this.welcomeContent = welcomeContent;
  }

  /**
   * Implementations keep the model in mViewModel, which getViewModel returns and which stays null
   * until this is called.
   */
  public abstract void setViewModel( MomentsPageViewModel viewModel);

  public MomentsPageViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewMomentsPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_moments_page, root, attachToRoot, component);
  }

  /**
   * The non-deprecated overloads discard the result of getDefaultComponent() and delegate with a
   * null component. Only the deprecated overloads pass a caller's component to the library.
   */
  public static ViewMomentsPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewMomentsPageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_moments_page, null, false, component);
  }

  public static ViewMomentsPageBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewMomentsPageBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_moments_page);
  }

  public static ViewMomentsPageBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
