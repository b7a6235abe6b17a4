/*
 * Declares the views of view_ff_anc_has_been_personalised (title and description text, a done
 * button, the root layout, a scroll view and an image) with a view-model slot. It also provides
 * static factories that inflate the layout or bind a view already inflated from it. Each factory
 * without a component argument fetches the default component, discards it, and calls the component
 * form with null, which hands the layout resource id to inflateInternal or bind. The binding logic
 * and setViewModel come from a subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.britetix.moments.ui.ffanc.pages.FFANCHasBeenPersonalisedViewModel;

public abstract class ViewFfAncHasBeenPersonalisedBinding extends ViewDataBinding {

  @NonNull public final TextView description;

  @NonNull public final MaterialButton doneBtn;

  @NonNull public final ConstraintLayout ffANCHasBeenPersonalisedLayout;

  @NonNull public final ScrollView ffANCScrollView;

  @NonNull public final ImageView imageview;

  @NonNull public final TextView title;

  /**
   * Assigned only through the subclass setter and returned as is by getViewModel. It is null until
   * then.
   */
  @Bindable
  protected FFANCHasBeenPersonalisedViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to the base class as the number of observables the subclass
   * watches. The views are stored in final fields and never replaced.
   */
  protected ViewFfAncHasBeenPersonalisedBinding(@NonNull Object _bindingComponent, @NonNull View
      _root, int _localFieldCount, @NonNull TextView description, @NonNull MaterialButton doneBtn,
      @NonNull ConstraintLayout ffANCHasBeenPersonalisedLayout, @NonNull ScrollView ffANCScrollView,
      @NonNull ImageView imageview, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.doneBtn = doneBtn;
    this.ffANCHasBeenPersonalisedLayout = ffANCHasBeenPersonalisedLayout;
    this.ffANCScrollView = ffANCScrollView;
    this.imageview = imageview;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FFANCHasBeenPersonalisedViewModel viewModel);

  @Nullable
  public FFANCHasBeenPersonalisedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFfAncHasBeenPersonalisedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The returned default component is unused, and null is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncHasBeenPersonalisedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, attaching only when attachToRoot is true, and
    // returns the binding typed for this layout.
    return ViewDataBinding.<ViewFfAncHasBeenPersonalisedBinding>inflateInternal(inflater, R.layout.view_ff_anc_has_been_personalised, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFfAncHasBeenPersonalisedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewFfAncHasBeenPersonalisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated without a parent.
    return ViewDataBinding.<ViewFfAncHasBeenPersonalisedBinding>inflateInternal(inflater, R.layout.view_ff_anc_has_been_personalised, null, false, component);
  }

  public static ViewFfAncHasBeenPersonalisedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component form with null after fetching the default component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewFfAncHasBeenPersonalisedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id makes the bind call match view_ff_anc_has_been_personalised.
    return bind(component, view, R.layout.view_ff_anc_has_been_personalised);
  }
}
