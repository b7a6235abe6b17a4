/*
 * Binds the personalize-headset layout to a PersonalizeHeadsetViewModel and exposes its
 * RecyclerView and CenteredTitleToolbar as public fields. Each static inflate and bind overload
 * ends in inflateInternal or the base bind with R.layout.layout_personalize_headset. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a
 * component. A concrete subclass implements setViewModel, and getViewModel just reads the field
 * that setter writes.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.headset.PersonalizeHeadsetViewModel;

public abstract class LayoutPersonalizeHeadsetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  @Bindable
  protected PersonalizeHeadsetViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass may register listeners on; the
   * subclass passes 1, for the view model's items list.
   */
  protected LayoutPersonalizeHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PersonalizeHeadsetViewModel viewModel);

  @Nullable
  public PersonalizeHeadsetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPersonalizeHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so every inflate
    // path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPersonalizeHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPersonalizeHeadsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPersonalizeHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater.
    return ViewDataBinding.<LayoutPersonalizeHeadsetBinding>inflateInternal(inflater, R.layout.layout_personalize_headset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPersonalizeHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalizeHeadsetBinding>inflateInternal(inflater, R.layout.layout_personalize_headset, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPersonalizeHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(component, view, R.layout.layout_personalize_headset);
  }
}
