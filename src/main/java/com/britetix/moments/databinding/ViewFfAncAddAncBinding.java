/*
 * Declares the view fields and view-model slot for the view_ff_anc_add_anc layout, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * without a component argument calls DataBindingUtil.getDefaultComponent and then the component
 * form with null. That form ends in ViewDataBinding's inflateInternal or bind with the layout
 * resource id. Subclasses supply setViewModel and the binding logic.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.ffanc.pages.FFANCAddANCViewModel;

public abstract class ViewFfAncAddAncBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout addANCLayout;

  @NonNull public final MaterialButton addPersonalizedANCButton;

  @NonNull public final ScrollView ffANCScrollView;

  @NonNull public final ImageView imageview;

  @NonNull public final Button notNowButton;

  @NonNull public final TextView title;

  /**
   * Returned by getViewModel and marked bindable. Only the subclass setter assigns it, so it is
   * null until then.
   */
  @Bindable
  protected FFANCAddANCViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches. Each view
   * argument is stored once in a final field.
   */
  protected ViewFfAncAddAncBinding(@NonNull Object _bindingComponent, @NonNull View _root, int
      _localFieldCount, @NonNull ConstraintLayout addANCLayout, @NonNull MaterialButton
      addPersonalizedANCButton, @NonNull ScrollView ffANCScrollView, @NonNull ImageView imageview,
      @NonNull Button notNowButton, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addANCLayout = addANCLayout;
    this.addPersonalizedANCButton = addPersonalizedANCButton;
    this.ffANCScrollView = ffANCScrollView;
    this.imageview = imageview;
    this.notNowButton = notNowButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FFANCAddANCViewModel viewModel);

  @Nullable
  public FFANCAddANCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFfAncAddAncBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded, and null is then passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncAddAncBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_ff_anc_add_anc with root as parent, attaching it only when attachToRoot is
    // true, and returns the binding typed for this layout.
    return ViewDataBinding.<ViewFfAncAddAncBinding>inflateInternal(inflater, R.layout.view_ff_anc_add_anc, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFfAncAddAncBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncAddAncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached.
    return ViewDataBinding.<ViewFfAncAddAncBinding>inflateInternal(inflater, R.layout.view_ff_anc_add_anc, null, false, component);
  }

  public static ViewFfAncAddAncBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewFfAncAddAncBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout resource id makes the binding match view_ff_anc_add_anc.
    return bind(component, view, R.layout.view_ff_anc_add_anc);
  }
}
