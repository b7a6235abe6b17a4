/*
 * Binds the hear-through mix mode view to a HearThroughMixModeViewModel. The selected mode checks
 * one of two radio buttons, the support flag shows or hides the whole layout, and taps report a
 * new mode back to the view model. Field changes and view model swaps set bits in a dirty mask
 * under a lock, and executeBindings consumes that mask so that it touches only the affected views.
 * Fonts and click listeners are attached only on a pass that follows invalidateAll.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.jabralib.livedata.features.HearThroughMode;
import com.britetix.moments.ui.bindings.RadioButtonBindings;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughMixModeViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewHearthroughMixModeBindingImpl extends ViewHearthroughMixModeBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Only the title is found by id, in slot 3; slots 0 to 2 hold the root and the two radio
    * buttons, which are found by tag.
    */
   private static final SparseIntArray sViewsWithIds;

   private final View.OnClickListener mCallback272;

   private final View.OnClickListener mCallback273;

   /**
    * Bits: 1 mode, 2 support flag, 4 view model replaced, 8 full invalidation.
    */
   private long mDirtyFlags;

   private final ConstraintLayout mboundView0;

   private final RadioButton mboundView1;

   private final RadioButton mboundView2;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.title, 3);
   }

   public ViewHearthroughMixModeBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ViewHearthroughMixModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There are two local observable slots, 0 for the mode field and 1 for the support flag. The
      // title has no bound expression, so only the root and the buttons have their tags cleared.
      super(bindingComponent, root, 2, (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      RadioButton radioButton = (RadioButton)bindings[1];
      this.mboundView1 = radioButton;
      radioButton.setTag(null);
      radioButton = (RadioButton)bindings[2];
      this.mboundView2 = radioButton;
      radioButton.setTag(null);
      this.setRootTag(root);
      this.mCallback272 = new OnClickListener(this, 1);
      this.mCallback273 = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   private boolean onChangeViewModelFeatureSupported(ObservableBoolean featureSupported, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelHearThroughMode(ObservableField hearThroughMode, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      // Source 1 is mboundView1 and picks CONTINUE_PLAYING, and source 2 is mboundView2 and picks
      // MUTE_AUDIO; nothing happens without a view model.
      if (sourceId != 1) {
         if (sourceId == 2) {
            HearThroughMixModeViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.onHearThroughModeChanged(HearThroughMode.MUTE_AUDIO);
            }
         }
      } else {
         HearThroughMixModeViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onHearThroughModeChanged(HearThroughMode.CONTINUE_PLAYING);
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Taking and zeroing the mask under the lock lets changes that land during this pass
         // queue up for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HearThroughMixModeViewModel viewModel = this.mViewModel;
      // Visibility starts as VISIBLE and turns GONE only inside the support branch, and the 0xe
      // mask that guards the write is the same one that gates that branch.
      int visibility = View.VISIBLE;
      boolean muteAudioSelected = false;
      boolean continuePlayingSelected = false;
      if ((dirtyFlags & 0xfL) != 0L) {
         if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField modeField = viewModel != null ? viewModel.getHearThroughMode() : null;
            this.updateRegistration(0, modeField);
            HearThroughMode mode = modeField != null ? (HearThroughMode)modeField.get() : null;
            // A null view model, field or value leaves both flags false and both buttons
            // unchecked.
            muteAudioSelected = mode == HearThroughMode.MUTE_AUDIO;
            continuePlayingSelected = mode == HearThroughMode.CONTINUE_PLAYING;
         }

         long visibilityFlags = dirtyFlags & 0xeL;
         if (visibilityFlags != 0L) {
            ObservableBoolean featureSupportedField = viewModel != null ? viewModel.getFeatureSupported() : null;
            this.updateRegistration(1, featureSupportedField);
            boolean featureSupported = featureSupportedField != null && featureSupportedField.get();
            if (visibilityFlags != 0L) {
               dirtyFlags |= featureSupported ? 32L : 16L;
            }
            // Example: the support flag turning false sets mask 2. Since 2 & 0xe is nonzero, the
            // field is read as false and the root is set to GONE, while 2 & 0xd is 0, so the
            // checked states stay as they were.
            if (!featureSupported) {
               visibility = View.GONE;
            }
         }
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         this.mboundView0.setVisibility(visibility);
      }

      // Flag 8 is only set on a full invalidation, so fonts and listeners are bound once.
      if ((dirtyFlags & 8L) != 0L) {
         RadioButtonBindings.bindCustomFont(this.mboundView1, true);
         this.mboundView1.setOnClickListener(this.mCallback272);
         RadioButtonBindings.bindCustomFont(this.mboundView2, true);
         this.mboundView2.setOnClickListener(this.mCallback273);
      }

      if ((dirtyFlags & 0xdL) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView1, continuePlayingSelected);
         CompoundButtonBindingAdapter.setChecked(this.mboundView2, muteAudioSelected);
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
         // Replaces any pending bits, including the -1 from the constructor, with 8, which every
         // update mask contains, so the next pass refreshes all views and attaches the fonts and
         // listeners.
         this.mDirtyFlags = 8;
      }
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers follow the updateRegistration calls in executeBindings; any other slot
      // returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            return this.onChangeViewModelFeatureSupported((ObservableBoolean)object, fieldId);
         }
      } else {
         return this.onChangeViewModelHearThroughMode((ObservableField)object, fieldId);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable id 4 is the view model here, matching notifyPropertyChanged in setViewModel;
      // other ids return false.
      if (4 == variableId) {
         this.setViewModel((HearThroughMixModeViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(HearThroughMixModeViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 4 is in both update masks, so a new view model re-reads and re-registers both
         // fields without rebinding the listeners.
         this.mDirtyFlags |= 4;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
