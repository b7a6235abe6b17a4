/*
 * Declares the binding type for the auto-answer call layout: it holds final references to four
 * FrameLayout containers and a header TextView, plus the AutoAnswerCallViewModel last assigned.
 * Callers get an instance through the static inflate or bind factories, which all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_auto_answer_call. The
 * concrete subclass looks up the views and implements setViewModel. The view references are fixed
 * at construction, while the view model can be swapped later.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallViewModel;

public abstract class ViewAutoAnswerCallBinding extends ViewDataBinding {

  public final FrameLayout autoAnswerBoomArmCheckbox;

  public final FrameLayout autoAnswerBoomArmSwitch;

  public final FrameLayout autoAnswerCheckbox;

  public final FrameLayout autoAnswerSwitch;

  public final TextView headerText;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is assigned, and
   * getViewModel returns it as is.
   */
  protected AutoAnswerCallViewModel mViewModel;

  protected ViewAutoAnswerCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout autoAnswerBoomArmCheckbox, FrameLayout autoAnswerBoomArmSwitch,
      FrameLayout autoAnswerCheckbox, FrameLayout autoAnswerSwitch, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoAnswerBoomArmCheckbox = autoAnswerBoomArmCheckbox;
    this.autoAnswerBoomArmSwitch = autoAnswerBoomArmSwitch;
    this.autoAnswerCheckbox = autoAnswerCheckbox;
    this.autoAnswerSwitch = autoAnswerSwitch;
    this.headerText = headerText;
  }

  public abstract void setViewModel(AutoAnswerCallViewModel viewModel);

  public AutoAnswerCallViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewAutoAnswerCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded; the overload below is then called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewAutoAnswerCallBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is passed, so the returned binding's root is detached and the caller must add it
    // to a view hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewAutoAnswerCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_auto_answer_call, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewAutoAnswerCallBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_auto_answer_call, null, false, component);
  }

  public static ViewAutoAnswerCallBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewAutoAnswerCallBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_auto_answer_call);
  }
}
