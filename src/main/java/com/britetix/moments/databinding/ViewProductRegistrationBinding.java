/*
 * Typed binding for the product registration layout, exposing sixteen views plus a
 * ProductRegistrationViewModel slot. The views are four TextInputLayout fields, three
 * TextInputEditText fields, one AutoCompleteTextView, a CheckBox, two TextViews, a
 * NestedScrollView, a ConstraintLayout, the progressBar FrameLayout, a MaterialButton and the
 * toolbar. They arrive through the protected constructor in the same order as the fields. Static
 * factories inflate R.layout.view_product_registration or bind an existing view of it; the plain
 * overloads pass a null component to the deprecated ones, which let ViewDataBinding build the
 * concrete subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.productregistration.ProductRegistrationViewModel;

public abstract class ViewProductRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox consent;

  /**
   * Unlike the other inputs, this is an AutoCompleteTextView, which can show a drop-down of
   * suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView contryInput;

  @NonNull
  public final TextInputLayout country;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ConstraintLayout productRegistrationConstratinLayout;

  /**
   * Declared as a FrameLayout, so callers can only treat it as a container, not call ProgressBar
   * methods on it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  @NonNull
  public final TextView warranty;

  /**
   * The setter's implementation assigns this field; it stays null until setViewModel is called,
   * and getViewModel returns it as it is.
   */
  protected ProductRegistrationViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount passes
   * straight to ViewDataBinding and sets how many observables the binding can track.
   */
  protected ViewProductRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox consent, AutoCompleteTextView contryInput,
      TextInputLayout country, TextInputLayout email, TextInputEditText emailInput,
      TextView explanation, TextInputLayout firstName, TextInputEditText firstNameInput,
      TextInputLayout lastName, TextInputEditText lastNameInput, NestedScrollView nestedScrollView2,
      ConstraintLayout productRegistrationConstratinLayout, FrameLayout progressBar,
      MaterialButton registerButton, CenteredTitleToolbar toolbar, TextView warranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consent = consent;
    this.contryInput = contryInput;
    this.country = country;
    this.email = email;
    this.emailInput = emailInput;
    this.explanation = explanation;
    this.firstName = firstName;
    this.firstNameInput = firstNameInput;
    this.lastName = lastName;
    this.lastNameInput = lastNameInput;
    this.nestedScrollView2 = nestedScrollView2;
    this.productRegistrationConstratinLayout = productRegistrationConstratinLayout;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.toolbar = toolbar;
    this.warranty = warranty;
  }

  /**
   * This is abstract because the concrete binding decides which views to refresh when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable ProductRegistrationViewModel viewModel);

  @Nullable
  public ProductRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProductRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this call is not used; the overload below always receives a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewProductRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, which then only provides
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewProductRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_registration, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, passing a null component just
   * like the plain inflate overloads.
   */
  public static ViewProductRegistrationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewProductRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class the view belongs to; view must be
    // that layout's root.
    return ViewDataBinding.bind(component, view, R.layout.view_product_registration);
  }
}
