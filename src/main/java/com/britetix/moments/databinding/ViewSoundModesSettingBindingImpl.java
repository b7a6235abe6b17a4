/*
 * Keeps the sound modes settings views in step with a SoundModesViewModel. Each change source sets
 * a bit in mDirtyFlags: 0x1 when the carousel-supported flag fires, 0x2 when the
 * hear-through-for-mono flag fires, 0x4 when setViewModel runs and 0x8 on invalidateAll. A
 * requested rebind leads to executeBindings, which takes and clears those bits and updates only
 * the views whose mask they hit. The two ObservableBooleans are registered as local fields 0 and
 * 1, so their change callbacks come back through onFieldChange. The flags are always read and
 * written under the instance lock.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.SoundModesViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.mono.HearThroughForMonoViewModel;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.soundmodecarousel.SoundModeCarouselSettingViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewSoundModesSettingBindingImpl extends ViewSoundModesSettingBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;

   /**
    * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
    * any binding pass.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;

   public ViewSoundModesSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent,
              root,
              ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ViewSoundModesSettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
      // The 2 is the number of observable fields this binding registers, matching local ids 0 and
      // 1. In bindings, index 0 is the root, 1 the header, 2 the sleep mode frame, 3 the separator
      // and 4 the hear-through frame.
      super(bindingComponent, root, 2,
              (TextView) bindings[1],
              (FrameLayout) bindings[4],
              (View) bindings[3],
              (FrameLayout) bindings[2]);
      // Clears the tags that marked these views for mapping; setRootTag then links the root back
      // to this binding.
      this.headerText.setTag(null);
      this.hearThroughForMonoViewModel.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.separatorSoundModes.setTag(null);
      this.sleepModeViewModel.setTag(null);
      this.setRootTag(root);

      // Marks everything dirty so the first pass sets every visibility and binds both child view
      // models.
      invalidateAll();
   }


   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x8 lies inside all four masks 0xf, 0xe, 0xd and 0xc, so the next pass touches every
         // view.
         this.mDirtyFlags = 8L;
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
      // Only variable id 4 is accepted; any other id returns false and leaves the binding
      // untouched.
      boolean variableSet = true;
      // 4 is the id of the viewModel variable
      if (4 == variableId) {
         this.setViewModel((SoundModesViewModel) variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(SoundModesViewModel viewModel) {
      // Assigned before the flag is raised, so the pass that follows reads the new model. 0x4
      // falls in every mask, so both flags are re-read and re-registered against the new model's
      // observables.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId follows the ids given to updateRegistration: 0 for the carousel flag and 1
      // for the hear-through flag. A true result makes ViewDataBinding schedule a rebind.
      switch (localFieldId) {
         case 0:
            return onChangeViewModelSoundModeCarouselSupported((ObservableBoolean) object, fieldId);
         case 1:
            return onChangeViewModelHearThroughForMonoSupported((ObservableBoolean) object, fieldId);
      }
      return false;
   }

   private boolean onChangeViewModelSoundModeCarouselSupported(ObservableBoolean ViewModelSoundModeCarouselSupported, int fieldId) {
      // Only a field id of 0 marks the carousel bit; any other id returns false and causes no
      // rebind.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeViewModelHearThroughForMonoSupported(ObservableBoolean ViewModelHearThroughForMonoSupported, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      // Copying and zeroing the flags under the lock means a change that lands during this pass
      // sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }
      boolean viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupported = false;
      ObservableBoolean viewModelSoundModeCarouselSupported = null;
      SoundModesViewModel viewModel = mViewModel;
      int viewModelSoundModeCarouselSupportedVisible = 0;
      int viewModelHearThroughForMonoSupportedVisible = 0;
      SoundModeCarouselSettingViewModel viewModelSoundModeCarouselSettingViewModel = null;
      HearThroughForMonoViewModel viewModelHearThroughForMonoViewModel = null;
      ObservableBoolean viewModelHearThroughForMonoSupported = null;
      boolean viewModelSoundModeCarouselSupportedGet = false;
      int viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupportedVisible = 0;
      boolean viewModelHearThroughForMonoSupportedGet = false;

      if ((dirtyFlags & 0xfL) != 0) {


            // With a null view model both observables stay null and both get() values stay false,
            // so every visibility below resolves to GONE.
            if (viewModel != null) {
               // read viewModel.soundModeCarouselSupported
               viewModelSoundModeCarouselSupported = viewModel.getSoundModeCarouselSupported();
               // read viewModel.hearThroughForMonoSupported
               viewModelHearThroughForMonoSupported = viewModel.getHearThroughForMonoSupported();
            }
            // Moves the listener for local field 0 to the current observable and drops any
            // listener on an earlier model's one; passing null clears the slot.
            updateRegistration(0, viewModelSoundModeCarouselSupported);
            updateRegistration(1, viewModelHearThroughForMonoSupported);


            if (viewModelSoundModeCarouselSupported != null) {
               // read viewModel.soundModeCarouselSupported.get()
               viewModelSoundModeCarouselSupportedGet = viewModelSoundModeCarouselSupported.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
               if (viewModelSoundModeCarouselSupportedGet) {
                     dirtyFlags |= 0x20L;
               }
               else {
                     dirtyFlags |= 0x10L;
               }
            }


            if (viewModelHearThroughForMonoSupported != null) {
               // read viewModel.hearThroughForMonoSupported.get()
               viewModelHearThroughForMonoSupportedGet = viewModelHearThroughForMonoSupported.get();
            }
            if ((dirtyFlags & 0xeL) != 0) {
               if (viewModelHearThroughForMonoSupportedGet) {
                     dirtyFlags |= 0x200L;
               }
               else {
                     dirtyFlags |= 0x100L;
               }
            }


            // read viewModel.soundModeCarouselSupported.get() ? View.VISIBLE : View.GONE
            viewModelSoundModeCarouselSupportedVisible = (((dirtyFlags & 0xdL) != 0) && !viewModelSoundModeCarouselSupportedGet) ? (View.GONE) : (View.VISIBLE);
            // read viewModel.hearThroughForMonoSupported.get() ? View.VISIBLE : View.GONE
            viewModelHearThroughForMonoSupportedVisible = (((dirtyFlags & 0xeL) != 0) && !viewModelHearThroughForMonoSupportedGet) ? (View.GONE) : (View.VISIBLE);


            // read viewModel.soundModeCarouselSupported.get() || viewModel.hearThroughForMonoSupported.get()
            viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupported = viewModelSoundModeCarouselSupportedGet | viewModelHearThroughForMonoSupportedGet;
            if ((dirtyFlags & 0xfL) != 0) {
               if (viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupported) {
                     dirtyFlags |= 0x80L;
               }
               else {
                     dirtyFlags |= 0x40L;
               }
            }


                // read viewModel.soundModeCarouselSupported.get() || viewModel.hearThroughForMonoSupported.get() ? View.VISIBLE : View.GONE
                viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupportedVisible = ((viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupported) ? (View.VISIBLE) : (View.GONE));
            // Child view models are fetched only when the model was replaced or everything was
            // invalidated, because a flag change alone does not alter them. Otherwise both stay
            // null, and the matching check below then skips binding them.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                        // read viewModel.hearThroughForMonoViewModel
                        viewModelHearThroughForMonoViewModel = viewModel.getHearThroughForMonoViewModel();
                        // read viewModel.soundModeCarouselSettingViewModel
                        viewModelSoundModeCarouselSettingViewModel = viewModel.getSoundModeCarouselSettingViewModel();

            }




      }
      // Header and separator share one visibility, shown if either feature is supported. For
      // example, carousel false and hear-through true gives VISIBLE here, GONE for the sleep mode
      // frame and VISIBLE for the hear-through frame.
      if ((dirtyFlags & 0xfL) != 0) {

         this.headerText.setVisibility(viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupportedVisible);
         this.separatorSoundModes.setVisibility(viewModelSoundModeCarouselSupportedViewModelHearThroughForMonoSupportedVisible);
      }
      if ((dirtyFlags & 0xeL) != 0) {

         this.hearThroughForMonoViewModel.setVisibility(viewModelHearThroughForMonoSupportedVisible);
      }
      // Hands each child view model to its FrameLayout holder through FrameLayoutBindings; with a
      // null parent model both calls receive null.
      if ((dirtyFlags & 0xcL) != 0) {

         FrameLayoutBindings.bindViewModel(this.hearThroughForMonoViewModel, viewModelHearThroughForMonoViewModel);
         FrameLayoutBindings.bindViewModel(this.sleepModeViewModel, viewModelSoundModeCarouselSettingViewModel);
      }
      // Runs for bits 0x1, 0x4 or 0x8; the frame that carries the carousel setting view model
      // follows the carousel-supported flag.
      if ((dirtyFlags & 0xdL) != 0) {

         this.sleepModeViewModel.setVisibility(viewModelSoundModeCarouselSupportedVisible);
      }
   }
}
