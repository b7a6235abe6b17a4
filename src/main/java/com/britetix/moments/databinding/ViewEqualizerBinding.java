/*
 * Declares the view fields and the view model slot for the equalizer layout, together with static
 * factories that inflate R.layout.view_equalizer or bind an existing view to it. The constructor
 * sets the eight view references once, from views a subclass has already matched and cast. The
 * EqualizerViewModel lives in mViewModel, which the abstract setViewModel writes and getViewModel
 * reads. The non-deprecated overloads fetch the default component, then delegate with a null
 * component to the deprecated ones, which pass it to inflateInternal or bind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.equalizer.EqualizerViewModel;

public abstract class ViewEqualizerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout advancedEq;

  @NonNull
  public final LinearLayout customEqEdit;

  @NonNull
  public final FrameLayout eqPresets;

  @NonNull
  public final ConstraintLayout equalizerLayout;

  @NonNull
  public final CardView guideCard;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the app's CenteredTitleToolbar, so the view at this position in the layout must be of
   * that class for the subclass's cast to succeed.
   */
  @NonNull
  public final CenteredTitleToolbar toolbar;

  @Bindable
  protected EqualizerViewModel mViewModel;

  protected ViewEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout advancedEq, LinearLayout customEqEdit,
                                 FrameLayout eqPresets, ConstraintLayout equalizerLayout,
                                 CardView guideCard, ImageView guideIcon,
                                 NestedScrollView nestedScrollView, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedEq = advancedEq;
    this.customEqEdit = customEqEdit;
    this.eqPresets = eqPresets;
    this.equalizerLayout = equalizerLayout;
    this.guideCard = guideCard;
    this.guideIcon = guideIcon;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass, which is expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EqualizerViewModel viewModel);

  @Nullable
  public EqualizerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The component argument goes unchanged to inflateInternal along with the equalizer layout id.
   */
  @Deprecated
  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
    return ViewDataBinding.<ViewEqualizerBinding>inflateInternal(inflater, R.layout.view_equalizer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
    return ViewDataBinding.<ViewEqualizerBinding>inflateInternal(inflater, R.layout.view_equalizer, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from view_equalizer instead of inflating a new
   * one.
   */
  @Deprecated
  public static ViewEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_equalizer);
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched, but the call below passes null as the component, so every
    // inflate path ends with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Same pattern for bind: the deprecated overload receives a null component.
   */
  public static ViewEqualizerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
