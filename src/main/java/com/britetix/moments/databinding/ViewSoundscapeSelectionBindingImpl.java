/*
 * Drives the soundscape selection screen from a SoundscapeSelectionViewModel. It fills the
 * RecyclerView from the model's items and item binding, and wires the toolbar's navigation icon to
 * close the screen. mDirtyFlags uses 0x1 for a change in the items list, 0x2 for a new view model
 * and 0x4 for invalidateAll. executeBindings takes and clears these bits, resets the adapter on
 * any of them and binds the toolbar click only on 0x4. A navigation click goes through an
 * OnClickListener created with source id 1 and comes back into _internalCallbackOnClick.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeSelectionViewModel;

import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ViewSoundscapeSelectionBindingImpl extends ViewSoundscapeSelectionBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;

   private final CenteredTitleToolbar toolbar;

   private long mDirtyFlags = -1L;
   private final View.OnClickListener mNavigationIconCallback;

   public ViewSoundscapeSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent,
              root,
              ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ViewSoundscapeSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
      // The 1 is the count of observable fields, matching the single registration at local id 0.
      // In bindings, index 0 is the root LinearLayout, 1 the toolbar and 2 the RecyclerView.
      super(bindingComponent, root, 1,
              (RecyclerView) bindings[2],
              (LinearLayout) bindings[0]);
      this.toolbar = (CenteredTitleToolbar) bindings[1];
      this.toolbar.setTag(null);
      this.soundScapeRecyclerView.setTag(null);
      this.soundScapesLayout.setTag(null);
      this.setRootTag(root);
      // Created once, so the toolbar keeps the same listener while the view model can be swapped
      // beneath it.
      mNavigationIconCallback = new OnClickListener(this, 1);
      invalidateAll();
   }


   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // 4 is the id of the viewModel variable
      if (4 == variableId) {
         this.setViewModel((SoundscapeSelectionViewModel) variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(SoundscapeSelectionViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // 0x2 falls in the 0x7 mask, so the next pass re-reads items and item binding from the
         // new model and re-registers the list. The toolbar is not rebound.
         this.mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChangeViewModelItems((DiffObservableList) object, fieldId);
      }
      return false;
   }

   private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }
      ItemBinding viewModelItemBinding = null;
      SoundscapeSelectionViewModel viewModel = mViewModel;
      DiffObservableList viewModelItems = null;

      if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
               // read viewModel.itemBinding
               viewModelItemBinding = viewModel.getItemBinding();
               // read viewModel.items
               viewModelItems = viewModel.getItems();
            }
            // Moves the list listener to the current model's items, so changes to an earlier
            // model's list no longer mark this binding dirty; null clears the slot.
            updateRegistration(0, viewModelItems);
      }
      // 0x4 is set only by invalidateAll, which the constructor calls, so the click binding
      // happens on the first pass.
      if ((dirtyFlags & 0x4L) != 0) {

         CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.mNavigationIconCallback);
      }
      if ((dirtyFlags & 0x7L) != 0) {

         BindingRecyclerViewAdapters.setAdapter(this.soundScapeRecyclerView, viewModelItemBinding, viewModelItems,
                 null, null, null, null);
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // The view model is read at click time, not captured when the listener was bound, so a click
      // after setViewModel goes to the newest model. With no model set the click does nothing, and
      // sourceId is not used.
      SoundscapeSelectionViewModel viewModel = mViewModel;

      if (viewModel != null) {
         viewModel.closeScreen();
      }

   }

}
