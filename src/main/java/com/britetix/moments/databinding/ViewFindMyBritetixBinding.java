/*
 * Declares typed fields for the views of view_find_my_britetix, including the custom centered
 * toolbar, a slot for its FindMyBritetixViewModel, and static factories that build a binding from
 * that layout. The non-deprecated inflate and bind overloads pass a null component to the
 * deprecated ones. Those in turn call ViewDataBinding.inflateInternal or bind with the layout
 * resource. A concrete subclass must implement setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.findmyjabra.FindMyBritetixViewModel;

/**
 * Holds the views of view_find_my_britetix; each field is final and assigned once in the constructor.
 */
public abstract class ViewFindMyBritetixBinding extends ViewDataBinding {
  public final ImageView cogImage;

  public final LinearLayout findMyBritetixLayout;

  public final TextView mapErrorText;

  public final CenteredTitleToolbar toolbar;

  public final Button tryAgainButton;

  /**
   * Protected so a subclass's setViewModel can store into it; getViewModel returns it unchanged,
   * null until one is set.
   */
  protected FindMyBritetixViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass may register for
   * change tracking.
   */
  protected ViewFindMyBritetixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cogImage, LinearLayout findMyBritetixLayout, TextView mapErrorText,
      CenteredTitleToolbar toolbar, Button tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cogImage = cogImage;
    this.findMyBritetixLayout = findMyBritetixLayout;
    this.mapErrorText = mapErrorText;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  public abstract void setViewModel(FindMyBritetixViewModel viewModel);

  public FindMyBritetixViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
   * view is also added to it.
   */
  public static ViewFindMyBritetixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static ViewFindMyBritetixBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one.
   */
  public static ViewFindMyBritetixBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFindMyBritetixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object dataBindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ViewFindMyBritetixBinding>inflateInternal(inflater, R.layout.view_find_my_britetix, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ViewFindMyBritetixBinding inflate(LayoutInflater inflater,
      Object dataBindingComponent) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewFindMyBritetixBinding>inflateInternal(inflater, R.layout.view_find_my_britetix, null, false, dataBindingComponent);
  }

  @Deprecated
  public static ViewFindMyBritetixBinding bind(View view,
      Object dataBindingComponent) {
    // The cast assumes the view was inflated from view_find_my_britetix.
    return bind(dataBindingComponent, view, R.layout.view_find_my_britetix);
  }
}
