/*
 * Abstract binding for the item_mycontrols_headset_highlights layout, holding its ImageView, its
 * TextView and the MyControlsHeadsetHighlightsItemViewModel they present. The static inflate
 * overloads build the layout through inflateInternal, and the bind overloads wrap an existing
 * view. Both pass this layout id and use DataBindingUtil's default component when none is given.
 * The concrete subclass implements setViewModel and decides which view-model values go into the
 * two views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsHeadsetHighlightsItemViewModel;

public abstract class ItemMycontrolsHeadsetHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Set by the subclass's setViewModel and read by getViewModel; it stays null until a view model
   * is assigned.
   */
  protected MyControlsHeadsetHighlightsItemViewModel mViewModel;

  protected ItemMycontrolsHeadsetHighlightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable MyControlsHeadsetHighlightsItemViewModel viewModel);

  @Nullable
  public MyControlsHeadsetHighlightsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMycontrolsHeadsetHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the new view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMycontrolsHeadsetHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsHeadsetHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMycontrolsHeadsetHighlightsBinding>inflateInternal(inflater, R.layout.item_mycontrols_headset_highlights, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsHeadsetHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the caller has to add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemMycontrolsHeadsetHighlightsBinding>inflateInternal(inflater, R.layout.item_mycontrols_headset_highlights, null, false, component);
  }

  public static ItemMycontrolsHeadsetHighlightsBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMycontrolsHeadsetHighlightsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id travels with the view so the parent class can produce the binding that belongs
    // to this layout.
    return bind(component, view, R.layout.item_mycontrols_headset_highlights);
  }
}
