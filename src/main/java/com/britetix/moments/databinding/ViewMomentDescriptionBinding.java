/*
 * Declares the binding type for the view_moment_description layout. It carries a
 * MomentDescriptionViewModel and exposes four views from that layout as public final fields:
 * cogImage, guideLeft, guideRight and momentName. The subclass constructor passes those views in,
 * and they are set once and never change. The static factories inflate or attach to this layout
 * id, and overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one. Subclasses implement setViewModel to fill mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.momentspage.contents.MomentDescriptionViewModel;

@SuppressWarnings("ALL")
public abstract class ViewMomentDescriptionBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called with a view model. getViewModel returns it as stored,
   * whether or not it is null.
   */
  @Bindable
  protected MomentDescriptionViewModel mViewModel;

  //variables
  public abstract void setViewModel(@Nullable MomentDescriptionViewModel viewModel);

  @Nullable
  public MomentDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  //values
  @NonNull
  public final ImageView cogImage;

  /**
   * guideLeft and guideRight are Guideline views exposed so callers can reach them directly,
   * without a lookup by id.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * The TextView exposed as momentName, marked NonNull, so the subclass must pass a view that
   * exists in the layout.
   */
  @NonNull
  public final TextView momentName;

  /**
   * Stores the four views after the base constructor runs. The fields are final, so each can only
   * be assigned here.
   */
  protected ViewMomentDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cogImage, Guideline guideLeft, Guideline guideRight, TextView momentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cogImage = cogImage;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.momentName = momentName;
  }

  @NonNull
  public static ViewMomentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMomentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the view is inflated without a parent, and
    // the caller must attach it.
    return ViewDataBinding.<ViewMomentDescriptionBinding>inflateInternal(inflater, R.layout.view_moment_description, null, false, component);
  }

  @NonNull
  public static ViewMomentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMomentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMomentDescriptionBinding>inflateInternal(inflater, R.layout.view_moment_description, root, attachToRoot, component);
  }

  public static ViewMomentDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMomentDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_moment_description, the layout id passed to
    // bind.
    return (ViewMomentDescriptionBinding)bind(component, view, R.layout.view_moment_description);
  }
}
