/*
 * Declares the binding base for the small discover card layout. It keeps typed references to the
 * description, icon, navigation icon frame and title views, plus the current
 * DiscoverCardViewModel, which is the same model type the full discover card binding uses.
 * setViewModel stays abstract. Unlike the full card binding, it has no action button or card view
 * field. All the static inflate and bind helpers target item_discover_card_small, and the
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel;

public abstract class ItemDiscoverCardSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout navigationIcon;

  @NonNull
  public final TextView title;

  /**
   * Holds the model most recently given to setViewModel. It is null until one is set, and
   * getViewModel returns it unchanged.
   */
  protected DiscoverCardViewModel mViewModel;

  /**
   * The four view arguments are stored exactly as passed in. The local field count goes to
   * ViewDataBinding as the number of observable fields a subclass tracks.
   */
  protected ItemDiscoverCardSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, ImageView icon,
      FrameLayout navigationIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.icon = icon;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  /**
   * Takes a nullable model, so implementations must cope with clearing the card by passing null.
   */
  public abstract void setViewModel(@Nullable DiscoverCardViewModel viewModel);

  @Nullable
  public DiscoverCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDiscoverCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverCardSmallBinding>inflateInternal(inflater, R.layout.item_discover_card_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a container.
    return ViewDataBinding.<ItemDiscoverCardSmallBinding>inflateInternal(inflater, R.layout.item_discover_card_small, null, false, component);
  }

  public static ItemDiscoverCardSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverCardSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_discover_card_small layout; this wraps
    // it in a binding instead of inflating a new one.
    return bind(component, view, R.layout.item_discover_card_small);
  }
}
