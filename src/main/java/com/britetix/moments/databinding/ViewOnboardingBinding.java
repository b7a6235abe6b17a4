/*
 * Declares the typed binding for the view_onboarding layout. Final fields hold the views passed to
 * the constructor, and the protected mViewModel holds the OnboardingViewModel that a subclass's
 * setViewModel stores. Every static inflate and bind factory ends in a ViewDataBinding call with
 * R.layout.view_onboarding, so callers get a binding already wired to its views. The concrete
 * subclass turns view model state into view updates.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.onboarding.connection.OnboardingViewModel;

public abstract class ViewOnboardingBinding extends ViewDataBinding {
  public final Space backgroundSpacer;

  public final ImageView circleBackground1;

  public final ImageView circleBackground2;

  public final ImageView circleBackground3;

  public final TextView connectionIssueText;

  public final TextView connectionProgressText;

  public final TextView contentStateTitle;

  public final View divider;

  public final View dividerSpace;

  public final ImageView emulatorButton;

  public final ImageView headsetImageBackground;

  public final ImageView image;

  public final Space leftTitleSpace;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was stored last, so callers must
   * handle null.
   */
  protected OnboardingViewModel mViewModel;

  public final ConstraintLayout onboardingLayout;

  public final Space rightTitleSpace;

  public final ImageView splashImage;

  public final Space topTitleSpace;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Views are stored
   * exactly as passed, so a subclass must pass them in this parameter order or fields will point
   * at the wrong views.
   */
  protected ViewOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space backgroundSpacer, ImageView circleBackground1, ImageView circleBackground2,
      ImageView circleBackground3, TextView connectionIssueText, TextView connectionProgressText,
      TextView contentStateTitle, View divider, View dividerSpace, ImageView emulatorButton,
      ImageView headsetImageBackground, ImageView image, Space leftTitleSpace,
      ConstraintLayout onboardingLayout, Space rightTitleSpace, ImageView splashImage,
      Space topTitleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSpacer = backgroundSpacer;
    this.circleBackground1 = circleBackground1;
    this.circleBackground2 = circleBackground2;
    this.circleBackground3 = circleBackground3;
    this.connectionIssueText = connectionIssueText;
    this.connectionProgressText = connectionProgressText;
    this.contentStateTitle = contentStateTitle;
    this.divider = divider;
    this.dividerSpace = dividerSpace;
    this.emulatorButton = emulatorButton;
    this.headsetImageBackground = headsetImageBackground;
    this.image = image;
    this.leftTitleSpace = leftTitleSpace;
    this.onboardingLayout = onboardingLayout;
    this.rightTitleSpace = rightTitleSpace;
    this.splashImage = splashImage;
    this.topTitleSpace = topTitleSpace;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so the views change only
   * when the next binding pass runs.
   */
  public abstract void setViewModel(OnboardingViewModel viewModel);

  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but the binding is created without one
    DataBindingUtil.getDefaultComponent();
    // Passing null as the component selects the four-argument overload below.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewOnboardingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The result has no parent; the caller must add the binding's root view to a container itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.view_onboarding and returns its binding; with attachToRoot true the
    // inflated view is also added to root.
    return ViewDataBinding.<ViewOnboardingBinding>inflateInternal(inflater, R.layout.view_onboarding, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewOnboardingBinding>inflateInternal(inflater, R.layout.view_onboarding, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from view_onboarding instead of inflating a new one.
   */
  public static ViewOnboardingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewOnboardingBinding bind(View view, Object component) {
    // With an Object first argument, this resolves to ViewDataBinding's inherited bind(Object,
    // View, int), not to either overload in this class.
    return bind(component, view, R.layout.view_onboarding);
  }
}
