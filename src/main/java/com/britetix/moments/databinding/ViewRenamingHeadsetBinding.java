/*
 * Gives typed access to the headset renaming screen's views and its view model. The views are a
 * text input layout, a text input edit field, an error text, an image, a save button, a toolbar, a
 * scroll view and two constraint layouts. The inflate overloads build the tree from
 * R.layout.view_renaming_headset, and bind wraps a tree already inflated from it. setViewModel is
 * left to the concrete subclass, which stores the model in mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel;

public abstract class ViewRenamingHeadsetBinding extends ViewDataBinding {
  /**
   * Despite its name this is the TextInputLayout container; the editable field is
   * newHeadsetNameInput.
   */
  public final TextInputLayout editText;

  public final TextView errorText;

  public final ImageView image;

  public final TextInputEditText newHeadsetNameInput;

  public final ConstraintLayout renameScreenConstraintLayout;

  public final ConstraintLayout renamingContainerConstraintLayout;

  public final ScrollView renamingScrollView;

  public final Button saveButton;

  public final CenteredTitleToolbar toolbar;

  /**
   * Null until the subclass setter runs; getViewModel returns it as is.
   */
  protected RenamingHeadsetViewModel mViewModel;

  protected ViewRenamingHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout editText, TextView errorText, ImageView image,
      TextInputEditText newHeadsetNameInput, ConstraintLayout renameScreenConstraintLayout,
      ConstraintLayout renamingContainerConstraintLayout, ScrollView renamingScrollView,
      Button saveButton, CenteredTitleToolbar toolbar) {
    // All nine views are assigned once here and are final; _localFieldCount is the subclass's
    // count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.errorText = errorText;
    this.image = image;
    this.newHeadsetNameInput = newHeadsetNameInput;
    this.renameScreenConstraintLayout = renameScreenConstraintLayout;
    this.renamingContainerConstraintLayout = renamingContainerConstraintLayout;
    this.renamingScrollView = renamingScrollView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RenamingHeadsetViewModel viewModel);

  @Nullable
  public RenamingHeadsetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRenamingHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so this overload and the deprecated one end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewRenamingHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_renaming_headset, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRenamingHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewRenamingHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and the XML root's layout params
    // are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_renaming_headset, null, false, component);
  }

  public static ViewRenamingHeadsetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewRenamingHeadsetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree inflated from this layout instead of inflating a new one.
    return ViewDataBinding.bind(component, view, R.layout.view_renaming_headset);
  }
}
