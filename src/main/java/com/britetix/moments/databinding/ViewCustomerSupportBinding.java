/*
 * Declares the abstract binding for the view_customer_support layout. It holds a final reference
 * to each of the fourteen views the layout exposes, plus the CustomerSupportViewModel currently
 * bound, while the subclass decides how that model reaches the views. The static inflate and bind
 * methods are the entry points: they hand the layout resource to ViewDataBinding, which returns
 * the concrete binding for it. The constructor receives the views already located, in a fixed
 * parameter order. Callers then pass a model through setViewModel, and getViewModel reads back the
 * last one stored.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportViewModel;

public abstract class ViewCustomerSupportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutPageRecyclerLayout;

  @NonNull
  public final RecyclerView aboutPageRecyclerView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout customerSupportLayout;

  @NonNull
  public final ImageView gdprArrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline pageGuideLeft;

  @NonNull
  public final Guideline pageGuideRight;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView smartSoundDescriptionButton;

  @NonNull
  public final TextView technicalInfoText;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  @Bindable
  protected CustomerSupportViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy and are only stored here.
   * _localFieldCount tells the base class how many observable listener slots to reserve.
   */
  protected ViewCustomerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutPageRecyclerLayout, RecyclerView aboutPageRecyclerView, TextView bodyText,
      ConstraintLayout bottomSheet, CoordinatorLayout customerSupportLayout, ImageView gdprArrow,
      ImageView image, Guideline pageGuideLeft, Guideline pageGuideRight,
      ConstraintLayout privacyLayout, NestedScrollView scrollView,
      TextView smartSoundDescriptionButton, TextView technicalInfoText,
      CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPageRecyclerLayout = aboutPageRecyclerLayout;
    this.aboutPageRecyclerView = aboutPageRecyclerView;
    this.bodyText = bodyText;
    this.bottomSheet = bottomSheet;
    this.customerSupportLayout = customerSupportLayout;
    this.gdprArrow = gdprArrow;
    this.image = image;
    this.pageGuideLeft = pageGuideLeft;
    this.pageGuideRight = pageGuideRight;
    this.privacyLayout = privacyLayout;
    this.scrollView = scrollView;
    this.smartSoundDescriptionButton = smartSoundDescriptionButton;
    this.technicalInfoText = technicalInfoText;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass stores the model, marks its values dirty and asks for a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable CustomerSupportViewModel viewModel);

  @Nullable
  public CustomerSupportViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is not used. The four-argument overload is then called with null as
    // the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_customer_support and returns its binding, attaching the root
    // view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_customer_support, root, attachToRoot, component);
  }

  public static ViewCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed on, the layout is inflated unattached, so the root view gets no layout
    // parameters from a parent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_customer_support, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_customer_support instead of inflating a new
   * hierarchy.
   */
  public static ViewCustomerSupportBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewCustomerSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_customer_support);
  }
}
