/*
 * Holds typed references to the views of the view_technical_info layout: a toolbar, a scroll view,
 * and paired label and value text views for device details. It also holds the bindable
 * TechnicalInfoViewModel, which a subclass stores through setViewModel. The static inflate and
 * bind methods are the entry points. The plain overloads pass a null binding component to the
 * deprecated Object-taking overloads, which call into ViewDataBinding to inflate or bind the
 * layout and return its binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

/**
 * Abstract because storing the view model in setViewModel is left to a subclass.
 */
public abstract class ViewTechnicalInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView aboutHeadsetDeviceHeaderTextView;
  @NonNull
  public final TextView aboutBritetixSoundPlusHeaderTextView;
  @NonNull
  public final TextView cradleLabelTextView;
  @NonNull
  public final TextView cradleValueTextView;
  @NonNull
  public final TextView firmwareVersionLabelTextView;
  @NonNull
  public final TextView firmwareVersionValueTextView;
  @NonNull
  public final TextView britetixSoundPlusVersionLabelTextView;
  @NonNull
  public final TextView britetixSoundPlusVersionValueTextView;
  @NonNull
  public final TextView leftSerialNumberLabelTextView;
  @NonNull
  public final TextView leftSerialNumberValueTextView;
  @NonNull
  public final TextView nameLabelTextView;
  @NonNull
  public final TextView nameValueTextView;
  @NonNull
  public final TextView productIdLabelTextView;
  @NonNull
  public final TextView productIdValueTextView;
  @NonNull
  public final FrameLayout regulatoryCertificationLayout;
  @NonNull
  public final TextView rightSerialNumberLabelTextView;
  @NonNull
  public final TextView rightSerialNumberValueTextView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView skuLabelTextView;
  @NonNull
  public final TextView skuValueTextView;
  @NonNull
  public final ConstraintLayout technicalInfoLayout;
  @NonNull
  public final CenteredTitleToolbar toolbar;
  @Bindable
  protected com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel mViewModel;

  protected ViewTechnicalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutHeadsetDeviceHeaderTextView, TextView aboutBritetixSoundPlusHeaderTextView,
      TextView cradleLabelTextView, TextView cradleValueTextView,
      TextView firmwareVersionLabelTextView, TextView firmwareVersionValueTextView,
      TextView britetixSoundPlusVersionLabelTextView, TextView britetixSoundPlusVersionValueTextView,
      TextView leftSerialNumberLabelTextView, TextView leftSerialNumberValueTextView,
      TextView nameLabelTextView, TextView nameValueTextView, TextView productIdLabelTextView,
      TextView productIdValueTextView, FrameLayout regulatoryCertificationLayout,
      TextView rightSerialNumberLabelTextView, TextView rightSerialNumberValueTextView,
      ScrollView scrollView, TextView skuLabelTextView, TextView skuValueTextView,
      ConstraintLayout technicalInfoLayout, CenteredTitleToolbar toolbar) {
    // _localFieldCount is passed through to ViewDataBinding as the number of observable slots. The
    // view arguments below are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutHeadsetDeviceHeaderTextView = aboutHeadsetDeviceHeaderTextView;
    this.aboutBritetixSoundPlusHeaderTextView = aboutBritetixSoundPlusHeaderTextView;
    this.cradleLabelTextView = cradleLabelTextView;
    this.cradleValueTextView = cradleValueTextView;
    this.firmwareVersionLabelTextView = firmwareVersionLabelTextView;
    this.firmwareVersionValueTextView = firmwareVersionValueTextView;
    this.britetixSoundPlusVersionLabelTextView = britetixSoundPlusVersionLabelTextView;
    this.britetixSoundPlusVersionValueTextView = britetixSoundPlusVersionValueTextView;
    this.leftSerialNumberLabelTextView = leftSerialNumberLabelTextView;
    this.leftSerialNumberValueTextView = leftSerialNumberValueTextView;
    this.nameLabelTextView = nameLabelTextView;
    this.nameValueTextView = nameValueTextView;
    this.productIdLabelTextView = productIdLabelTextView;
    this.productIdValueTextView = productIdValueTextView;
    this.regulatoryCertificationLayout = regulatoryCertificationLayout;
    this.rightSerialNumberLabelTextView = rightSerialNumberLabelTextView;
    this.rightSerialNumberValueTextView = rightSerialNumberValueTextView;
    this.scrollView = scrollView;
    this.skuLabelTextView = skuLabelTextView;
    this.skuValueTextView = skuValueTextView;
    this.technicalInfoLayout = technicalInfoLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel ViewModel);

  @Nullable
  public com.britetix.moments.ui.technicalinfo.TechnicalInfoViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    // Calls the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null parent, which in turn inflates with attachToRoot false.
    return inflate(inflater, null);
  }

  /**
   * This method receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.view_technical_info, attaches it to root only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_technical_info, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewTechnicalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object bindingComponent) {
    // With no parent the inflated view is not attached, so the caller must add binding.getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_technical_info, null, false, bindingComponent);
  }

  @NonNull
  public static ViewTechnicalInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return bind(view, null);
  }

  /**
   * This method receives the binding component as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewTechnicalInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent
      ) {
    // Binds an already inflated view under the view_technical_info layout id instead of inflating
    // a new one.
    return bind(bindingComponent, view, R.layout.view_technical_info);
  }
}
