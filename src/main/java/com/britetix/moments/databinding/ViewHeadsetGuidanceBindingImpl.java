/*
 * Keeps the headset guidance views in step with a HeadsetGuidanceViewModel and sends radio button
 * taps back to it. A change to the view model's selected state, title, description or support
 * flag, or a new view model, sets bits in a shared dirty mask under a lock. executeBindings later
 * takes and clears that mask and updates only the views whose bits are set. Tapping the first
 * radio button reports the Voice state and the second the Sound state, and the selected state then
 * decides which button is checked.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance.HeadsetGuidanceViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewHeadsetGuidanceBindingImpl extends ViewHeadsetGuidanceBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Maps only the radio group's id to slot 5 of the bindings array; the views in slots 0 to 4 are
    * found by their binding tags.
    */
   private static final SparseIntArray sViewsWithIds;

   private final View.OnClickListener mCallback87;

   private final View.OnClickListener mCallback88;

   /**
    * Bits: 1 selected state, 2 title, 4 description, 8 support flag, 16 view model replaced, 32
    * full invalidation. Each update mask in executeBindings combines one field bit with 16 and 32.
    */
   private long mDirtyFlags;

   private final ConstraintLayout mboundView0;

   private final RadioButton mboundView3;

   private final RadioButton mboundView4;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.callEqualizerRadioGroup, 5);
   }

   public ViewHeadsetGuidanceBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ViewHeadsetGuidanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 4, (RadioGroup)bindings[5], (TextView)bindings[2], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.explanationText.setTag(null);
      this.headerText.setTag(null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      RadioButton radioButton = (RadioButton)bindings[3];
      this.mboundView3 = radioButton;
      radioButton.setTag(null);
      radioButton = (RadioButton)bindings[4];
      this.mboundView4 = radioButton;
      radioButton.setTag(null);
      this.setRootTag(root);
      // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how a tap
      // is traced to its button.
      this.mCallback87 = new OnClickListener(this, 1);
      this.mCallback88 = new OnClickListener(this, 2);
      // Replaces the -1 mask with 32, which every update mask contains, so the first pass sets all
      // views and attaches the listeners.
      this.invalidateAll();
   }

   private boolean onChangeViewModelDescription(ObservableField description, int fieldId) {
      // Only fieldId 0 marks bit 4 and returns true, so that a rebind follows; any other fieldId
      // is ignored.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelFeatureSupported(ObservableBoolean featureSupported, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelSelectedState(ObservableField selectedState, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelTitle(ObservableField title, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      // Source 1 is the first radio button (mboundView3) and selects Voice; source 2 is the second
      // (mboundView4) and selects Sound. With no view model the tap is dropped.
      if (sourceId != 1) {
         if (sourceId == 2) {
            HeadsetGuidanceViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.onStateChanged(HeadsetPromptsLiveData.HeadsetGuidanceState.Sound);
            }
         }
      } else {
         HeadsetGuidanceViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onStateChanged(HeadsetPromptsLiveData.HeadsetGuidanceState.Voice);
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Taking the snapshot and clearing it under the lock means a change that arrives during
         // this pass sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // With a null view model every value keeps its default: both texts become null, the root
      // gets false for visibility and both buttons are unchecked.
      HeadsetGuidanceViewModel viewModel = this.mViewModel;
      boolean voiceSelected = false;
      boolean soundSelected = false;
      String title = null;
      String description = null;
      boolean featureSupported = false;
      if ((dirtyFlags & 0x3fL) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            ObservableField selectedStateField = viewModel != null ? viewModel.getSelectedState() : null;
            // Registering the field in slot 0 routes its later changes to
            // onChangeViewModelSelectedState; a null field drops any earlier registration in that
            // slot.
            this.updateRegistration(0, selectedStateField);
            HeadsetPromptsLiveData.HeadsetGuidanceState state = selectedStateField != null
                  ? (HeadsetPromptsLiveData.HeadsetGuidanceState)selectedStateField.get() : null;
            soundSelected = state == HeadsetPromptsLiveData.HeadsetGuidanceState.Sound;
            voiceSelected = state == HeadsetPromptsLiveData.HeadsetGuidanceState.Voice;
         }

         if ((dirtyFlags & 0x32L) != 0L) {
            ObservableField titleField = viewModel != null ? viewModel.getTitle() : null;
            this.updateRegistration(1, titleField);
            title = titleField != null ? (String)titleField.get() : null;
         }

         if ((dirtyFlags & 0x34L) != 0L) {
            ObservableField descriptionField = viewModel != null ? viewModel.getDescription() : null;
            this.updateRegistration(2, descriptionField);
            description = descriptionField != null ? (String)descriptionField.get() : null;
         }

         if ((dirtyFlags & 0x38L) != 0L) {
            ObservableBoolean featureSupportedField = viewModel != null ? viewModel.getFeatureSupported() : null;
            this.updateRegistration(3, featureSupportedField);
            featureSupported = featureSupportedField != null && featureSupportedField.get();
         }
      }

      // Example: a title change alone leaves the mask at 2. Since 2 & 0x31 is 0 the checked states
      // are left alone, while 2 & 0x32 is nonzero, so only the header text is rewritten.
      if ((dirtyFlags & 0x34L) != 0L) {
         TextViewBindingAdapter.setText(this.explanationText, description);
      }

      if ((dirtyFlags & 0x32L) != 0L) {
         TextViewBindingAdapter.setText(this.headerText, title);
      }

      if ((dirtyFlags & 0x38L) != 0L) {
         ConstraintLayoutBindings.bindVisible(this.mboundView0, featureSupported);
      }

      if ((dirtyFlags & 0x31L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView3, voiceSelected);
         CompoundButtonBindingAdapter.setChecked(this.mboundView4, soundSelected);
      }

      // Flag 0x20 is only set on a full invalidation, so listeners and fonts are bound once.
      if ((dirtyFlags & 0x20L) != 0L) {
         this.mboundView3.setOnClickListener(this.mCallback87);
         RadioButtonBindings.bindCustomFont(this.mboundView3, true);
         this.mboundView4.setOnClickListener(this.mCallback88);
         RadioButtonBindings.bindCustomFont(this.mboundView4, true);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This assigns rather than ORs, so pending bits are replaced by 32, which still covers
         // every update because every mask includes it.
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match those passed to updateRegistration in executeBindings; an unknown slot
      // returns false and triggers nothing.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelSelectedState((ObservableField)object, fieldId);
         case 1:
            return this.onChangeViewModelTitle((ObservableField)object, fieldId);
         case 2:
            return this.onChangeViewModelDescription((ObservableField)object, fieldId);
         case 3:
            return this.onChangeViewModelFeatureSupported((ObservableBoolean)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // 4 is the variable id for the view model, the same id announced by notifyPropertyChanged in
      // setViewModel; other ids are rejected with false.
      if (4 == variableId) {
         this.setViewModel((HeadsetGuidanceViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(HeadsetGuidanceViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 16 is in every update mask, so a new view model re-reads and re-registers all four
         // fields, but listeners and fonts are not bound again.
         this.mDirtyFlags |= 16;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
