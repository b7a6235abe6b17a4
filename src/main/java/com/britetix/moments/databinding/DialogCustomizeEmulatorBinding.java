/*
 * Keeps the emulator customization dialog's views and its view model together, and offers static
 * factories that inflate or bind the dialog_customize_emulator layout. The views are a dropdown
 * spinner, three text labels and the root constraint layout. Every factory goes through
 * ViewDataBinding.bind or inflateInternal with that layout id, and those calls return the concrete
 * subclass. The subclass implements setViewModel so that it can schedule a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.debug.CustomizeEmulatorDialogViewModel;

public abstract class DialogCustomizeEmulatorBinding extends ViewDataBinding {
   public final Spinner dropdown;
   public final TextView label;
   public final TextView productIdLabel;
   public final ConstraintLayout selectEmulatorDialog;
   public final TextView title;
   /**
    * Read by the subclass during each binding pass and changed only through setViewModel.
    */
   protected CustomizeEmulatorDialogViewModel mViewModel;

   protected DialogCustomizeEmulatorBinding(Object bindingComponent, View root, int localFieldCount, Spinner dropdown, TextView label, TextView productIdLabel, ConstraintLayout selectEmulatorDialog, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.dropdown = dropdown;
      this.label = label;
      this.productIdLabel = productIdLabel;
      this.selectEmulatorDialog = selectEmulatorDialog;
      this.title = title;
   }

   @Deprecated
   public static DialogCustomizeEmulatorBinding bind(View view, Object component) {
      // Delegates to ViewDataBinding.bind with this dialog's layout id, so the view must come from
      // that layout for the returned binding to match.
      return ViewDataBinding.bind(component, view, R.layout.dialog_customize_emulator);
   }

   @Deprecated
   public static DialogCustomizeEmulatorBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customize_emulator, null, false, component);
   }

   public static DialogCustomizeEmulatorBinding bind(View view) {
      // The default component is fetched but its result is not used; null is passed on as the
      // component.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static DialogCustomizeEmulatorBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static DialogCustomizeEmulatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot chooses whether the inflated dialog is added to root, or whether root only
      // lends its layout parameters.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static DialogCustomizeEmulatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_customize_emulator, root, attachToRoot, component);
   }

   public CustomizeEmulatorDialogViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * The subclass stores the model and marks it dirty, so the next binding pass rereads the
    * dropdown items and the SKU text.
    */
   public abstract void setViewModel(CustomizeEmulatorDialogViewModel viewModel);
}
