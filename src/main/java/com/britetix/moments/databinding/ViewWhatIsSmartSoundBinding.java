/*
 * Declares the binding type for the smart-sound explainer layout: fifteen public view handles, a
 * WhatIsSmartSoundViewModel slot, and static factories that either inflate
 * R.layout.view_what_is_smart_sound or attach to a view that already holds it. The factories end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete binding the library
 * creates passes the resolved views to the protected constructor, which stores each one in the
 * final field of the same name. The model lives in mViewModel, which the concrete setViewModel
 * writes and getViewModel reads.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.whatissmartsound.WhatIsSmartSoundViewModel;

public abstract class ViewWhatIsSmartSoundBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView header;

  public final TextView howItWorksBody;

  public final TextView howItWorksTitle;

  public final ImageView icon;

  public final Guideline pageGuideLeft;

  public final Guideline pageGuideRight;

  public final ImageView smartSoundDescriptionArrowIcon;

  public final TextView smartSoundFaqButton;

  public final TextView ssFutureBody;

  public final TextView ssFutureTitle;

  public final CenteredTitleToolbar toolbar;

  public final ConstraintLayout whatIsSmartSoundLayout;

  public final TextView whatIsSsBody;

  public final TextView whatIsSsTitle;

  /**
   * Null until the concrete setViewModel runs; getViewModel returns it as is.
   */
  protected WhatIsSmartSoundViewModel mViewModel;

  /**
   * Arguments are matched by position, and many share a type: seven TextViews, three ImageViews
   * and two Guidelines. Swapping two of the same type would still compile but would bind the wrong
   * views.
   */
  protected ViewWhatIsSmartSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView header, TextView howItWorksBody, TextView howItWorksTitle, ImageView icon,
      Guideline pageGuideLeft, Guideline pageGuideRight, ImageView smartSoundDescriptionArrowIcon,
      TextView smartSoundFaqButton, TextView ssFutureBody, TextView ssFutureTitle,
      CenteredTitleToolbar toolbar, ConstraintLayout whatIsSmartSoundLayout, TextView whatIsSsBody,
      TextView whatIsSsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.header = header;
    this.howItWorksBody = howItWorksBody;
    this.howItWorksTitle = howItWorksTitle;
    this.icon = icon;
    this.pageGuideLeft = pageGuideLeft;
    this.pageGuideRight = pageGuideRight;
    this.smartSoundDescriptionArrowIcon = smartSoundDescriptionArrowIcon;
    this.smartSoundFaqButton = smartSoundFaqButton;
    this.ssFutureBody = ssFutureBody;
    this.ssFutureTitle = ssFutureTitle;
    this.toolbar = toolbar;
    this.whatIsSmartSoundLayout = whatIsSmartSoundLayout;
    this.whatIsSsBody = whatIsSsBody;
    this.whatIsSsTitle = whatIsSsTitle;
  }

  public abstract void setViewModel(WhatIsSmartSoundViewModel viewModel);

  public WhatIsSmartSoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with an explicit component; the overloads below that take no component reach this one
   * with null.
   */
  @Deprecated
  public static ViewWhatIsSmartSoundBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_what_is_smart_sound, root, attachToRoot, component);
  }

  /**
   * Forwards with a null component, which selects the four-argument overload marked deprecated.
   */
  public static ViewWhatIsSmartSoundBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflate(inflater, null) resolves to the Object-component overload, so the layout has no parent
   * and is not attached.
   */
  public static ViewWhatIsSmartSoundBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewWhatIsSmartSoundBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_what_is_smart_sound, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout; bind(view, null) resolves to the
   * Object-component overload.
   */
  public static ViewWhatIsSmartSoundBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewWhatIsSmartSoundBinding bind(View view, Object component) {
    // Looks up or creates the binding for an existing view of this layout, using the given
    // component.
    return ViewDataBinding.bind(component, view, R.layout.view_what_is_smart_sound);
  }
}
