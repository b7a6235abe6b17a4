/*
 * Declares the typed handle for the view_video_setup layout: a content FrameLayout, the toolbar
 * and the root ConstraintLayout, together with the VideoSetupViewModel variable. Its static
 * inflate and bind methods resolve to the ViewDataBinding base with this layout's id, and the
 * overloads without a component pass null. setViewModel is abstract and is implemented by a
 * subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.videosetup.VideoSetupViewModel;

public abstract class ViewVideoSetupBinding extends ViewDataBinding {
  public final FrameLayout content;

  public final CenteredTitleToolbar toolbar;

  public final ConstraintLayout videoSetupLayout;

  /**
   * Last value given to setViewModel; getViewModel hands it back, null if none has been set.
   */
  protected VideoSetupViewModel mViewModel;

  /**
   * The three view arguments must arrive in this order because they are assigned by position.
   */
  protected ViewVideoSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, CenteredTitleToolbar toolbar, ConstraintLayout videoSetupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
    this.videoSetupLayout = videoSetupLayout;
  }

  public abstract void setViewModel(@Nullable VideoSetupViewModel viewModel);

  @Nullable
  public VideoSetupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root as well as returning its binding.
   */
  @NonNull
  public static ViewVideoSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewVideoSetupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates view_video_setup and returns the binding created for it, with the component that was
   * passed in.
   */
  @NonNull
  @Deprecated
  public static ViewVideoSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_setup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_video_setup, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_video_setup instead of inflating a new one.
   */
  public static ViewVideoSetupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_video_setup);
  }
}
