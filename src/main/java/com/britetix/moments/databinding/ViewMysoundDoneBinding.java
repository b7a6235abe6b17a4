/*
 * Declares the abstract data binding for the view_mysound_done layout. It holds final references
 * to the layout's bound views and the current MySoundDoneViewModel, and it offers static bind and
 * inflate entry points keyed to R.layout.view_mysound_done. The overloads without a component call
 * DataBindingUtil.getDefaultComponent() and then pass null as the component to the deprecated
 * overloads. Those hand the work to ViewDataBinding, which builds the concrete subclass for this
 * layout.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundDoneViewModel;

public abstract class ViewMysoundDoneBinding extends ViewDataBinding {

  public final ImageView RightCheckMark;
  public final LinearLayout imageViewLayout;
  public final ImageView leftCheckMark;
  public final ImageView leftImage;
  public final ConstraintLayout mySoundTestDoneLayout;
  public final ImageView rightImage;
  public final TextView title;
  /**
   * Stays null until a subclass's setViewModel stores a model, and getViewModel returns it
   * unchanged.
   */
  protected MySoundDoneViewModel mViewModel;

  /**
   * The subclass finds each view and passes it in. _localFieldCount is the number of observable
   * slots that the subclass registers for change tracking.
   */
  protected ViewMysoundDoneBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView RightCheckMark, final LinearLayout imageViewLayout, final ImageView leftCheckMark, final ImageView leftImage, final ConstraintLayout mySoundTestDoneLayout, final ImageView rightImage, final TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RightCheckMark = RightCheckMark;
    this.imageViewLayout = imageViewLayout;
    this.leftCheckMark = leftCheckMark;
    this.leftImage = leftImage;
    this.mySoundTestDoneLayout = mySoundTestDoneLayout;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Deprecated
  public static ViewMysoundDoneBinding bind(final View view, final Object component) {
    // Binds to an existing view tree that must have been inflated from view_mysound_done.
    return ViewDataBinding.bind(component, view, R.layout.view_mysound_done);
  }

  @Deprecated
  public static ViewMysoundDoneBinding inflate(final LayoutInflater inflater, final Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_done, null, false, component);
  }

  public MySoundDoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(MySoundDoneViewModel viewModel);

  public static ViewMysoundDoneBinding bind(final View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewMysoundDoneBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToParent,
      final Object component) {
    // With attachToParent true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_done, root, attachToParent, component);
  }

  public static ViewMysoundDoneBinding inflate(final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewMysoundDoneBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }
}
