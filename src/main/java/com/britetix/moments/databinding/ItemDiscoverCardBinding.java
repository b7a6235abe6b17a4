/*
 * Declares the binding base for the discover card layout. It holds typed references to the card's
 * named views (action button, description, card, icon, navigation icon frame and title) and the
 * current DiscoverCardViewModel. It leaves setViewModel abstract, so a subclass decides how model
 * values reach those views. All the static inflate and bind helpers target item_discover_card. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, which then call ViewDataBinding's inflateInternal or bind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.discoverpage.DiscoverCardViewModel;

public abstract class ItemDiscoverCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CardView discoverCardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout navigationIcon;

  @NonNull
  public final TextView title;

  /**
   * Holds the model most recently handed to setViewModel. It is null until one is set, and
   * getViewModel returns it unchanged.
   */
  protected DiscoverCardViewModel mViewModel;

  /**
   * The view arguments are stored exactly as passed in. The local field count goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected ItemDiscoverCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView descriptionTextView, CardView discoverCardView,
      ImageView icon, FrameLayout navigationIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.descriptionTextView = descriptionTextView;
    this.discoverCardView = discoverCardView;
    this.icon = icon;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  /**
   * ItemDiscoverCardBindingImpl implements this by storing the model in mViewModel, marking it
   * dirty and requesting a rebind, so the views update on the next binding pass rather than
   * immediately.
   */
  public abstract void setViewModel(@Nullable DiscoverCardViewModel viewModel);

  @Nullable
  public DiscoverCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated card is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverCardBinding>inflateInternal(inflater, R.layout.item_discover_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemDiscoverCardBinding>inflateInternal(inflater, R.layout.item_discover_card, null, false, component);
  }

  public static ItemDiscoverCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_discover_card layout; this wraps it in
    // a binding instead of inflating a new one.
    return bind(component, view, R.layout.item_discover_card);
  }
}
