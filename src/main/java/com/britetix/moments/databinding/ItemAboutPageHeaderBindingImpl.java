/*
 * Shows a GenericHeaderItemViewModel's text in the header, whose root view is itself the single
 * TextView. Bit 1 marks a new view model and bit 2 a full refresh; either bit makes
 * executeBindings reread getText and apply it.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.home.GenericHeaderItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAboutPageHeaderBindingImpl extends ItemAboutPageHeaderBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final TextView mboundView0;

   public ItemAboutPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private ItemAboutPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // All bits stay set only until invalidateAll narrows them to 2, and bit 2 still triggers the
      // text update.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (TextView)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GenericHeaderItemViewModel viewModel = this.mViewModel;
      long changedFlags = dirtyFlags & 3L;
      String text = null;
      // A null view model leaves text null, so the TextView is given null text.
      if (changedFlags != 0L && viewModel != null) {
         text = viewModel.getText();
      }

      if (changedFlags != 0L) {
         TextViewBindingAdapter.setText(this.mboundView0, text);
      }

   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * No observable fields are registered, so the text changes only through setViewModel or
    * invalidateAll, never when the model's text changes on its own.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 4 is accepted; any other id returns false.
      if (4 == variableId) {
         this.setViewModel((GenericHeaderItemViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(GenericHeaderItemViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 1 alone is enough, because mask 3 in executeBindings covers it.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
