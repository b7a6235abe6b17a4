/*
 * Declares the content frame, root layout and toolbar fields of the view_ff_anc layout with a
 * view-model slot, plus static factories that inflate the layout or bind an existing view.
 * Factories without a component fetch the default component, discard it, and pass null onward to
 * inflateInternal or bind with the layout resource id. A subclass supplies setViewModel and the
 * binding work.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.ffanc.FFANCViewModel;

public abstract class ViewFfAncBinding extends ViewDataBinding {

  /**
   * The subclass binds this frame's content to the view model's current view.
   */
  @NonNull public final FrameLayout content;

  @NonNull public final ConstraintLayout ffANCLayout;

  /**
   * The subclass drives this toolbar's visibility, navigation icon and navigation click.
   */
  @NonNull public final CenteredTitleToolbar toolbar;

  @Bindable
  protected FFANCViewModel mViewModel;

  /**
   * The three views are stored once in final fields. _localFieldCount goes to the base class as
   * the number of watched observables.
   */
  protected ViewFfAncBinding(@NonNull Object _bindingComponent, @NonNull View _root, int
      _localFieldCount, @NonNull FrameLayout content, @NonNull ConstraintLayout ffANCLayout,
      @NonNull CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ffANCLayout = ffANCLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FFANCViewModel viewModel);

  @Nullable
  public FFANCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFfAncBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // The default component is unused here, and null is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFfAncBinding>inflateInternal(inflater, R.layout.view_ff_anc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFfAncBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the layout is inflated detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFfAncBinding>inflateInternal(inflater, R.layout.view_ff_anc, null, false, component);
  }

  public static ViewFfAncBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFfAncBinding bind(@NonNull View view, @Nullable Object component)
      {
    // The layout id makes the bind call match view_ff_anc.
    return bind(component, view, R.layout.view_ff_anc);
  }
}
