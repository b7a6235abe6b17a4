/*
 * Connects the nearby-devices permission screen's two buttons to its view model and binds no data
 * values. The constructor maps seven views, creates two click wrappers with source ids 1 and 2,
 * and calls invalidateAll, so the first executeBindings sees bit 1 and installs both listeners.
 * Taps land in _internalCallbackOnClick, which picks the view-model method by source id. Because
 * that method reads mViewModel at tap time, setViewModel only needs to set bit 0, which
 * executeBindings never acts on.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bluetoothpermission.NearbyDevicesPermissionViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewNearbyDevicesPermissionBindingImpl extends ViewNearbyDevicesPermissionBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final View.OnClickListener allowClickCallback;
   // bit 0: view model changed, bit 1: initial binding
   private long mDirtyFlags = -1L;
   private final View.OnClickListener notNowClickCallback;

   static {
      // Slots 3 to 6 come from view ids; slots 0 to 2 are the tagged root, turnOnLocationButton
      // and notNowButton.
      sViewsWithIds.put(R.id.enableLocationScrollview, 3);
      sViewsWithIds.put(R.id.imageView, 4);
      sViewsWithIds.put(R.id.title, 5);
      sViewsWithIds.put(R.id.descriptionText, 6);
   }

   public ViewNearbyDevicesPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private ViewNearbyDevicesPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 0 means nothing in this layout is observed, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0, (TextView)bindings[6], (ConstraintLayout)bindings[0], (ScrollView)bindings[3], (ImageView)bindings[4], (Button)bindings[2], (TextView)bindings[5], (MaterialButton)bindings[1]);
      this.enableLocationLayout.setTag(null);
      this.notNowButton.setTag(null);
      this.turnOnLocationButton.setTag(null);
      this.setRootTag(root);
      // executeBindings gives source id 1 to turnOnLocationButton and id 2 to notNowButton, and
      // _internalCallbackOnClick relies on this pairing.
      this.allowClickCallback = new OnClickListener(this, 1);
      this.notNowClickCallback = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * Source 1 calls onAllowBlueToothClicked and source 2 calls onNotNowClicked; any other id does
    * nothing, and a tap with no view model is dropped.
    */
   public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      boolean hasViewModel = false;
      NearbyDevicesPermissionViewModel viewModel;
      if(sourceId != 1) {
         if(sourceId == 2) {
            viewModel = this.mViewModel;
            if(viewModel != null) {
               viewModel.onNotNowClicked();
            }
         }
      } else {
         viewModel = this.mViewModel;
         if(viewModel != null) {
            hasViewModel = true;
         }

         if(hasViewModel) {
            viewModel.onAllowBlueToothClicked();
         }
      }

   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only the initial-binding bit matters here. For example, flags of 1 after a setViewModel
      // fail this test, and the listeners installed earlier stay in place.
      if((2L & dirtyFlags) != 0L) {
         this.notNowButton.setOnClickListener(this.notNowClickCallback);
         this.turnOnLocationButton.setOnClickListener(this.allowClickCallback);
      }

   }

   /**
    * True while any bit is set, including bit 0, even though that bit changes nothing on the next
    * pass.
    */
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Sets bit 1 alone, so the next pass reinstalls both listeners.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * Nothing in this layout is observed, so no field change ever schedules a rebind.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      // Id 4 matches the id notified in setViewModel.
      if(4 == variableId) {
         this.setViewModel((NearbyDevicesPermissionViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Accepts null; later taps then do nothing.
    */
   public void setViewModel(NearbyDevicesPermissionViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
