/*
 * Keeps the emulator dialog's views in step with CustomizeEmulatorDialogViewModel. The spinner
 * shows the model's observable item list through an item_dropdown adapter and a selection
 * listener, and an EditText shows the model's SKU field in both directions. Changes are recorded
 * as dirty bits: 1 for the SKU field, 2 for the item list, 4 for a replaced view model and 8 for a
 * full refresh. onFieldChange, setViewModel and invalidateAll set these bits and then request a
 * rebind, and executeBindings reapplies only the views whose mask overlaps the set bits.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import com.britetix.moments.R;
import com.britetix.moments.ui.debug.CustomizeEmulatorDialogViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogCustomizeEmulatorBindingImpl extends DialogCustomizeEmulatorBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the ids of the title, product id label and label views to slots 3 to 5. Slots 0 to 2
    * (the root, the dropdown and the EditText) are located by their tags instead, and those tags
    * are cleared once they are read.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Attached to the EditText only on a full refresh (bit 8), so it is registered once per
    * invalidateAll rather than on every SKU change.
    */
   private InverseBindingListener mboundView2androidTextAttrChanged;
   private long mDirtyFlags;
   private final EditText mboundView2;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.title, 3);
      sViewsWithIds.put(R.id.productIdLabel, 4);
      sViewsWithIds.put(R.id.label, 5);
   }

   public DialogCustomizeEmulatorBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private DialogCustomizeEmulatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2, (Spinner)bindings[1], (TextView)bindings[5], (TextView)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[3]);
      // Writes the edited text back into the view model's SKU field
      this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(DialogCustomizeEmulatorBindingImpl.this.mboundView2);
            CustomizeEmulatorDialogViewModel viewModel = DialogCustomizeEmulatorBindingImpl.this.mViewModel;
            // With no view model, or with a model whose SKU field is null, the typed text is
            // dropped.
            if (viewModel != null) {
               ObservableField skuText = viewModel.getSkuText();
               if (skuText != null) {
                  skuText.set(text);
               }
            }

         }
      };
      // All bits stay set only until invalidateAll below replaces them with bit 8 alone, and bit 8
      // still matches every mask in executeBindings.
      this.mDirtyFlags = -1L;
      this.dropdown.setTag(null);
      this.mboundView2 = (EditText)bindings[2];
      this.mboundView2.setTag(null);
      this.selectEmulatorDialog.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeViewModelItems(ObservableList items, int fieldId) {
      // Only fieldId 0 marks the list dirty; any other property id returns false, so no rebind is
      // requested.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelSkuText(ObservableField skuText, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // The bits are read and cleared under the lock, so bits set while this pass runs are kept
         // for the next pass.
         this.mDirtyFlags = 0L;
      }

      CustomizeEmulatorDialogViewModel viewModel = this.mViewModel;
      ItemBinding itemBinding = null;
      AdapterView.OnItemSelectedListener listener = null;
      ObservableList items = null;
      String skuTextValue = null;
      // For example, a SKU edit alone sets bit 1. Only mask 13 (1|4|8) matches, so just the
      // EditText is refreshed, while the adapter (mask 14) and the listener (mask 12) are left
      // untouched.
      if ((15L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
               itemBinding = viewModel.getItemBinding();
               items = viewModel.getItems();
            }

            // Re-points slot 1 at the current list, which is null when there is no view model, so
            // that later list mutations reach onFieldChange.
            this.updateRegistration(1, items);
         }

         if ((12L & dirtyFlags) != 0L && viewModel != null) {
            listener = viewModel.getDropdownItemSelectedListener();
         }

         if ((dirtyFlags & 13L) != 0L) {
            ObservableField skuText;
            if (viewModel != null) {
               skuText = viewModel.getSkuText();
            } else {
               skuText = null;
            }

            this.updateRegistration(0, skuText);
            if (skuText != null) {
               skuTextValue = (String)skuText.get();
            }
         }
      }

      if ((12L & dirtyFlags) != 0L) {
         this.dropdown.setOnItemSelectedListener(listener);
      }

      if ((dirtyFlags & 14L) != 0L) {
         me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.dropdown, itemBinding, null, items, null, R.layout.item_dropdown, null, null);
      }

      if ((dirtyFlags & 13L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, skuTextValue);
      }

      if ((dirtyFlags & 8L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.mboundView2androidTextAttrChanged);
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         // Slot 0 is the SKU field and slot 1 is the item list; any other slot is not observed.
         return localFieldId != 1 ? false : this.onChangeViewModelItems((ObservableList) object, fieldId);
      } else {
         return this.onChangeViewModelSkuText((ObservableField)object, fieldId);
      }
   }

   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 4 is accepted; any other id returns false to show that it was not set.
      if (4 == variableId) {
         this.setViewModel((CustomizeEmulatorDialogViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(CustomizeEmulatorDialogViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 4 matches masks 12, 13 and 14, so the next pass rereads everything from the new
         // model.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
