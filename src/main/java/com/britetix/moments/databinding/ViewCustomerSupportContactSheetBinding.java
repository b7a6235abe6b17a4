/*
 * Declares the abstract binding for the view_customer_support_contact_sheet layout. It holds a
 * final reference to each of the fifteen views that layout exposes, plus the
 * CustomerSupportSheetViewModel currently bound. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, which returns the concrete binding. That binding's
 * constructor supplies the located views in the parameter order used here. The model arrives
 * through the abstract setViewModel, and getViewModel returns whatever was last stored.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.devicepage.customersupport.CustomerSupportSheetViewModel;

public abstract class ViewCustomerSupportContactSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final ConstraintLayout buttonHeadset;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout buttonVideo;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headsetCustomName;

  @NonNull
  public final ImageView headsetImage;

  @NonNull
  public final TextView headsetProductName;

  @NonNull
  public final TextView notSupportedMessage;

  @NonNull
  public final Guideline sheetGuideLeft;

  @NonNull
  public final Guideline sheetGuideRight;

  @NonNull
  public final TextView videoCustomName;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoProductName;

  @Bindable
  protected CustomerSupportSheetViewModel mViewModel;

  /**
   * The views are stored exactly as passed, and _localFieldCount tells the base class how many
   * observable listener slots to reserve.
   */
  protected ViewCustomerSupportContactSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonBack, ConstraintLayout buttonHeadset,
      ConstraintLayout buttonLayout, ConstraintLayout buttonVideo, ImageView dragHandle,
      TextView header, TextView headsetCustomName, ImageView headsetImage,
      TextView headsetProductName, TextView notSupportedMessage, Guideline sheetGuideLeft,
      Guideline sheetGuideRight, TextView videoCustomName, ImageView videoImage,
      TextView videoProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonHeadset = buttonHeadset;
    this.buttonLayout = buttonLayout;
    this.buttonVideo = buttonVideo;
    this.dragHandle = dragHandle;
    this.header = header;
    this.headsetCustomName = headsetCustomName;
    this.headsetImage = headsetImage;
    this.headsetProductName = headsetProductName;
    this.notSupportedMessage = notSupportedMessage;
    this.sheetGuideLeft = sheetGuideLeft;
    this.sheetGuideRight = sheetGuideRight;
    this.videoCustomName = videoCustomName;
    this.videoImage = videoImage;
    this.videoProductName = videoProductName;
  }

  /**
   * The concrete subclass stores the model and applies it to the views. Null is accepted.
   */
  public abstract void setViewModel(@Nullable CustomerSupportSheetViewModel viewModel);

  @Nullable
  public CustomerSupportSheetViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewCustomerSupportContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is not used, and the four-argument overload is then called with null
    // as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewCustomerSupportContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the contact-sheet layout and returns its binding, attaching the
    // root view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_customer_support_contact_sheet, root, attachToRoot, component);
  }

  public static ViewCustomerSupportContactSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed on, the sheet is inflated unattached, so its root view gets no layout
    // parameters from a parent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewCustomerSupportContactSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_customer_support_contact_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_customer_support_contact_sheet instead of inflating a
   * new hierarchy.
   */
  public static ViewCustomerSupportContactSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewCustomerSupportContactSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over the given view, using
    // component when one is supplied.
    return ViewDataBinding.bind(component, view, R.layout.view_customer_support_contact_sheet);
  }
}
