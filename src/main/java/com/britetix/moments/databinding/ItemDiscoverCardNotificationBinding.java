/*
 * Declares the binding base for the notification-style discover card layout. It exposes only the
 * title and description text views as public fields and keeps the current
 * PushDiscoverCardViewModel. setViewModel is left to a subclass. All the static inflate and bind
 * helpers target item_discover_card_notification. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.discoverpage.PushDiscoverCardViewModel;

public abstract class ItemDiscoverCardNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView title;

  /**
   * Holds the model most recently given to setViewModel. It is null until one is set, and
   * getViewModel returns it unchanged.
   */
  protected PushDiscoverCardViewModel mViewModel;

  /**
   * Only the two text views are passed in. The layout's other views are not fields of this public
   * type, so callers cannot reach them through it.
   */
  protected ItemDiscoverCardNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.title = title;
  }

  /**
   * ItemDiscoverCardNotificationBindingImpl implements this by storing the model, setting dirty
   * bit 0x1 and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable PushDiscoverCardViewModel viewModel);

  @Nullable
  public PushDiscoverCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDiscoverCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverCardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated from item_discover_card_notification. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemDiscoverCardNotificationBinding>inflateInternal(inflater, R.layout.item_discover_card_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverCardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a container.
    return ViewDataBinding.<ItemDiscoverCardNotificationBinding>inflateInternal(inflater, R.layout.item_discover_card_notification, null, false, component);
  }

  public static ItemDiscoverCardNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverCardNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated item_discover_card_notification layout.
    return bind(component, view, R.layout.item_discover_card_notification);
  }
}
