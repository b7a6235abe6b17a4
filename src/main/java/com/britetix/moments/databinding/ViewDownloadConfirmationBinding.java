/*
 * Declares the binding type for the download confirmation layout: it keeps final references to
 * nine views plus a bindable DownloadConfirmationViewModel, and offers static factories. The
 * inflate overloads that take no component pass DataBindingUtil's default component on to the
 * deprecated overloads, which inflate R.layout.view_download_confirmation through inflateInternal.
 * bind follows the same path for a view that has already been inflated. setViewModel is abstract,
 * so a concrete subclass has to supply the code that stores and applies the model.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.devicedetails.base.DownloadConfirmationViewModel;
import com.britetix.moments.ui.moments.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.start.BatteryLevelView;

public abstract class ViewDownloadConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final BatteryLevelView battery;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final ConstraintLayout deviceImageHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView highlightedText;

  @NonNull
  public final TextView preText;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  @Bindable
  protected DownloadConfirmationViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field; the caller passes them already found
   * inside the inflated root.
   */
  protected ViewDownloadConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryLevelView battery, LinearLayout buttonWrapper, ConstraintLayout deviceImageHolder,
      View divider, TextView header, TextView highlightedText, TextView preText,
      ScrollView scrollview, CenteredTitleToolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.buttonWrapper = buttonWrapper;
    this.deviceImageHolder = deviceImageHolder;
    this.divider = divider;
    this.header = header;
    this.highlightedText = highlightedText;
    this.preText = preText;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }

  /**
   * Left to the concrete subclass; because getViewModel reads mViewModel, a model is only returned
   * if the subclass stores it there.
   */
  public abstract void setViewModel(@Nullable DownloadConfirmationViewModel viewModel);

  @Nullable
  public DownloadConfirmationViewModel getViewModel() {
    // Null until a model has been stored in mViewModel.
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_download_confirmation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding typed as this class.
    return ViewDataBinding.<ViewDownloadConfirmationBinding>inflateInternal(inflater, R.layout.view_download_confirmation, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated view stays detached and its root element's layout
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static ViewDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_download_confirmation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDownloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDownloadConfirmationBinding>inflateInternal(inflater, R.layout.view_download_confirmation, null, false, component);
  }

  /**
   * view must be the root of an inflated view_download_confirmation layout.
   */
  public static ViewDownloadConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDownloadConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id argument producing a binding of this type.
    return (ViewDownloadConfirmationBinding)bind(component, view, R.layout.view_download_confirmation);
  }
}
