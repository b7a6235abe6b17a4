/*
 * Declares the abstract data binding for the view_mysound_ear_test layout. It exposes final
 * references to its views, including the heard button, the left and right progress circles, the
 * scroll view, a feedback image and two MaterialButtons. It also holds the current
 * MySoundEarTestViewModel. The static bind and inflate overloads without a component call
 * DataBindingUtil.getDefaultComponent() and then pass null as the component to the deprecated
 * overloads. Those give R.layout.view_mysound_ear_test to ViewDataBinding, which constructs the
 * concrete binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundEarTestViewModel;

public abstract class ViewMysoundEarTestBinding extends ViewDataBinding {

  public final ImageView buttonImage;
  public final TextView buttonText;
  public final ImageView feedbackImageview;
  public final ConstraintLayout heardBtn;
  public final LinearLayout imageViewLayout;
  public final ImageView leftImage;
  public final ConstraintLayout mySoundEarTestLayout;
  public final ProgressBar progressCircularLeft;
  public final ProgressBar progressCircularRight;
  public final LinearLayout progressViewLayout;
  public final ImageView rightImage;
  public final ScrollView scrollView;
  public final MaterialButton simulateBrokenMILink;
  public final MaterialButton simulateDoneTest;
  public final TextView title;
  /**
   * Null until a subclass's setViewModel stores a model, and getViewModel returns it as it is.
   */
  protected MySoundEarTestViewModel mViewModel;

  /**
   * The subclass finds each view in the inflated tree and passes it in. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will register.
   */
  protected ViewMysoundEarTestBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView buttonImage, final TextView buttonText, final ImageView feedbackImageview, final ConstraintLayout heardBtn, final LinearLayout imageViewLayout, final ImageView leftImage, final ConstraintLayout mySoundEarTestLayout, final ProgressBar progressCircularLeft, final ProgressBar progressCircularRight, final LinearLayout progressViewLayout, final ImageView rightImage, final ScrollView scrollView, final MaterialButton simulateBrokenMILink, final MaterialButton simulateDoneTest, final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.feedbackImageview = feedbackImageview;
    this.heardBtn = heardBtn;
    this.imageViewLayout = imageViewLayout;
    this.leftImage = leftImage;
    this.mySoundEarTestLayout = mySoundEarTestLayout;
    this.progressCircularLeft = progressCircularLeft;
    this.progressCircularRight = progressCircularRight;
    this.progressViewLayout = progressViewLayout;
    this.rightImage = rightImage;
    this.scrollView = scrollView;
    this.simulateBrokenMILink = simulateBrokenMILink;
    this.simulateDoneTest = simulateDoneTest;
    this.title = title;
  }

  @Deprecated
  public static ViewMysoundEarTestBinding bind(final View view, final Object component) {
    // The view must be the root of a view_mysound_ear_test hierarchy, because the layout id
    // selects which binding class is built.
    return ViewDataBinding.bind(component, view, R.layout.view_mysound_ear_test);
  }

  @Deprecated
  public static ViewMysoundEarTestBinding inflate(final LayoutInflater inflater,
      final Object component) {
    // Inflates detached and without a parent, so layout parameters from a container are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_ear_test, null, false, component);
  }

  public MySoundEarTestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations record the model and request a rebind so the views pick up its values.
   */
  public abstract void setViewModel(MySoundEarTestViewModel viewModel);

  public static ViewMysoundEarTestBinding bind(final View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMysoundEarTestBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToParent, final Object component) {
    // With attachToParent true, the new root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_ear_test, root, attachToParent,
        component);
  }

  /**
   * Equivalent to the two-argument overload with a null component, giving a detached root.
   */
  public static ViewMysoundEarTestBinding inflate(final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewMysoundEarTestBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the four-argument overload with a null component.
    return inflate(inflater, root, attachToParent, null);
  }
}
