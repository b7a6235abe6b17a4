/*
 * Binds the pairing-guide screen to its view model. The toolbar title comes from getDeviceName and
 * the action button's text from the observed getButtonText field. Two click callbacks route the
 * toolbar's navigation icon to closeScreen and the button to onButtonClicked. mDirtyFlags collects
 * bits from invalidateAll, setViewModel and the button-text observer; executeBindings takes and
 * clears them under the lock and runs only the steps those bits select. The button text is
 * refreshed on any bit, but the title only on a new view model or a full rebind.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.connectguide.NearbyDevicesPairingGuideViewModel;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper;

import androidx.databinding.DataBindingComponent;

public class ViewNearbyDevicesPermissionGuideBindingImpl extends ViewNearbyDevicesPermissionGuideBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final View.OnClickListener buttonClickCallback;
   // bit 0: button text changed, bit 1: view model changed, bit 2: initial binding
   private long mDirtyFlags = -1L;
   /**
    * The base class has no public handle for the root layout, so it is kept here so its tag can be
    * cleared.
    */
   private final ConstraintLayout rootLayout;
   private final View.OnClickListener navigationClickCallback;

   static {
      // Slots 3 to 8 come from view ids; slots 0 to 2 are the tagged root, toolbar and
      // buttonAgree.
      sViewsWithIds.put(R.id.scrollview, 3);
      sViewsWithIds.put(R.id.imageView, 4);
      sViewsWithIds.put(R.id.shadow, 5);
      sViewsWithIds.put(R.id.headerText, 6);
      sViewsWithIds.put(R.id.descriptionText, 7);
      sViewsWithIds.put(R.id.buttonWrapper, 8);
   }

   public ViewNearbyDevicesPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 9-slot array from the inflated hierarchy.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private ViewNearbyDevicesPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves observer slot 0 for the button-text field.
      super(bindingComponent, root, 1, (TextView)bindings[2], (LinearLayout)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (ImageView)bindings[4], (ScrollView)bindings[3], (View)bindings[5], (CenteredTitleToolbar)bindings[1]);
      this.buttonAgree.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.toolbar.setTag(null);
      this.setRootTag(root);
      // executeBindings gives source id 1 to the toolbar's navigation icon and id 2 to
      // buttonAgree.
      this.navigationClickCallback = new OnClickListener(this, 1);
      this.buttonClickCallback = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0 sets bit 0; other ids are ignored and schedule nothing.
    */
   private boolean onChangeViewModelButtonText(ObservableField buttonText, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   /**
    * Reads mViewModel at tap time. With no view model neither closeScreen nor onButtonClicked
    * runs, and ids other than 1 and 2 do nothing.
    */
   public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      boolean shouldClose = true;
      NearbyDevicesPairingGuideViewModel viewModel;
      if(sourceId != 1) {
         if(sourceId == 2) {
            viewModel = this.mViewModel;
            if(viewModel != null) {
               viewModel.onButtonClicked();
            }
         }
      } else {
         viewModel = this.mViewModel;
         boolean hasViewModel;
         if(viewModel != null) {
            hasViewModel = true;
         } else {
            hasViewModel = false;
         }

         if(!hasViewModel) {
            shouldClose = false;
         }

         if(shouldClose) {
            viewModel.closeScreen();
         }
      }

   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NearbyDevicesPairingGuideViewModel viewModel = this.mViewModel;
      // Any bit refreshes the button text. For example, flags 1 (only the text changed) leave bits
      // 1 and 2 clear, so deviceName stays null and the title is not touched.
      long valueFlags = dirtyFlags & 7L;
      SingleStringWrapper buttonTextValue = null;
      String deviceName;
      if(valueFlags != 0L) {
         deviceName = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getDeviceName() : null;
         ObservableField buttonText;
         if(viewModel != null) {
            buttonText = viewModel.getButtonText();
         } else {
            buttonText = null;
         }

         // Points observer slot 0 at the current field so its changes reach onFieldChange; the
         // field is null when there is no view model.
         this.updateRegistration(0, buttonText);
         if(buttonText != null) {
            // The field value is cast to SingleStringWrapper and stays null when there is no
            // field.
            buttonTextValue = (SingleStringWrapper)buttonText.get();
         }
      } else {
         deviceName = null;
      }

      // Bit 2 is set only by invalidateAll, so the listeners are set on full rebinds only.
      if((dirtyFlags & 4L) != 0L) {
         this.buttonAgree.setOnClickListener(this.buttonClickCallback);
         CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.navigationClickCallback);
      }

      if(valueFlags != 0L) {
         // Called with null when there is no view model or no field value.
         TextViewBindings.bindText(this.buttonAgree, buttonTextValue);
      }

      // Runs for a new view model or a full rebind; deviceName is null if no view model is set.
      if((dirtyFlags & 6L) != 0L) {
         this.toolbar.setTitle(deviceName);
      }

   }

   /**
    * True while any bit is pending.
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
    * Sets bit 2 alone; the value steps still run, because they test the 7 and 6 masks, which
    * include bit 2.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 exists; other ids return false.
      return localFieldId != 0?false:this.onChangeViewModelButtonText((ObservableField)object, fieldId);
   }

   public boolean setVariable(int variableId, Object variable) {
      // Id 4 is the id that setViewModel announces through notifyPropertyChanged.
      if(4 == variableId) {
         this.setViewModel((NearbyDevicesPairingGuideViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Accepts null: the next pass binds a null title and null button text, and taps do nothing.
    */
   public void setViewModel(NearbyDevicesPairingGuideViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
