/*
 * Binds the year-of-birth page to its view model. It pushes min, max and selected year into the
 * number picker, installs the picker's selection callback and routes taps on the next button to
 * the view model's onNext. Changes arrive as bits in mDirtyFlags, set by invalidateAll,
 * setViewModel and the observed selected-year field. executeBindings takes and clears those bits
 * in one pass and runs only the steps they select. The constructor maps the views and creates the
 * click callback before calling invalidateAll, because the first pass uses both.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.NumberPickerBindings;
import com.britetix.moments.ui.mysound.pages.MySoundYearOfBirthViewModel;

import androidx.databinding.DataBindingComponent;
import kotlin.jvm.functions.Function1;

public class ViewMysoundYearOfBirthBindingImpl extends ViewMysoundYearOfBirthBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the ids of unbound views to their slots in the bindings array (3 to 5); slots 0 to 2
    * hold the tagged root, picker and button.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // bit 0: selected year changed, bit 1: view model changed, bit 2: initial binding
   private long mDirtyFlags = -1L;
   /**
    * Single click wrapper with source id 1; it forwards to _internalCallbackOnClick, which ignores
    * the id because this is the only callback.
    */
   private final View.OnClickListener nextClickCallback;

   static {
      sViewsWithIds.put(R.id.scrollView, 3);
      sViewsWithIds.put(R.id.title, 4);
      sViewsWithIds.put(R.id.description, 5);
   }

   public ViewMysoundYearOfBirthBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 6-slot array from the inflated hierarchy, using the view tags and
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private ViewMysoundYearOfBirthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot order decides each cast, e.g. slot 1 is the picker and slot 2 the next button;
      // localFieldCount 1 reserves observer slot 0 for the selected-year field.
      super(bindingComponent, root, 1, (TextView)bindings[5], (ConstraintLayout)bindings[0], (Button)bindings[2], (NestedScrollView)bindings[3], (NumberPicker)bindings[1], (TextView)bindings[4]);
      this.mySoundBirthYearLayout.setTag(null);
      this.nextBtn.setTag(null);
      this.selectYearOfBirth.setTag(null);
      this.setRootTag(root);
      this.nextClickCallback = new OnClickListener(this, 1);
      // Replaces the initial -1 flags with bit 2 alone, so the first executeBindings runs the
      // one-time listener setup together with the value and callback steps.
      this.invalidateAll();
   }

   /**
    * Only fieldId 0 (the whole field changed) sets bit 0; any other id returns false and schedules
    * nothing.
    */
   private boolean onChangeViewModelSelectedYearOfBirth(ObservableField selectedYearOfBirth, int fieldId) {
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
    * Reads mViewModel at tap time, so a later setViewModel takes effect without reinstalling the
    * listener; a tap with no view model does nothing.
    */
   public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      MySoundYearOfBirthViewModel viewModel = this.mViewModel;
      if(viewModel != null) {
         viewModel.onNext();
      }

   }

   protected void executeBindings() {
      long dirtyFlags;
      // Copying and clearing under the lock means flags set while binding runs are kept for the
      // next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MySoundYearOfBirthViewModel viewModel = this.mViewModel;
      // Any of the three bits refreshes the picker values. For example, flags 1 (only the selected
      // year changed) gives valueFlags 1 but leaves bits 1 and 2 clear, so the callback is neither
      // fetched nor rebound.
      long valueFlags = dirtyFlags & 7L;
      Function1 onYearSelected = null;
      int minYear;
      int maxYear;
      int selectedYear;
      if(valueFlags != 0L) {
         onYearSelected = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getSelectYearOfBirth() : null;
         ObservableField selectedYearOfBirth;
         if(viewModel != null) {
            selectedYearOfBirth = viewModel.getSelectedYearOfBirth();
            minYear = viewModel.getMinYear();
            maxYear = viewModel.getMaxYear();
         } else {
            selectedYearOfBirth = null;
            maxYear = 0;
            minYear = 0;
         }

         // Points observer slot 0 at the current field, so its changes reach onFieldChange and set
         // bit 0.
         this.updateRegistration(0, selectedYearOfBirth);
         // safeUnbox turns a null Integer into 0.
         selectedYear = ViewDataBinding.safeUnbox(selectedYearOfBirth != null ? (Integer)selectedYearOfBirth.get() : null);
      } else {
         maxYear = 0;
         selectedYear = 0;
         minYear = 0;
      }

      // Bit 2 is set only by invalidateAll, so the listener and the one-argument picker setup run
      // on full rebinds only.
      if((dirtyFlags & 4L) != 0L) {
         this.nextBtn.setOnClickListener(this.nextClickCallback);
         NumberPickerBindings.bindValues(this.selectYearOfBirth, false);
      }

      // Runs for a new view model or a full rebind; the callback is null when no view model is
      // set.
      if((dirtyFlags & 6L) != 0L) {
         NumberPickerBindings.bindOnValueSelected(this.selectYearOfBirth, onYearSelected);
      }

      if(valueFlags != 0L) {
         NumberPickerBindings.bindValues(this.selectYearOfBirth, maxYear, minYear, selectedYear);
      }

   }

   /**
    * Reports pending work while any bit is still set.
    */
   public boolean hasPendingBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
      }

      boolean pending = false;
      if(dirtyFlags != 0L) {
         pending = true;
      }

      return pending;
   }

   /**
    * Resets the flags to the initial-binding bit alone and schedules executeBindings.
    */
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 is observed; any other id is ignored.
      return localFieldId != 0?false:this.onChangeViewModelSelectedYearOfBirth((ObservableField)object, fieldId);
   }

   public boolean setVariable(int variableId, Object variable) {
      // Variable id 4 is the same id that setViewModel announces through notifyPropertyChanged(4).
      if(4 == variableId) {
         this.setViewModel((MySoundYearOfBirthViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Accepts null; the next pass then binds zeros and a null selection callback.
    */
   public void setViewModel(MySoundYearOfBirthViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
