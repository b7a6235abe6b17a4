/*
 * Drives the PDF viewer from PdfViewModel. The next and previous buttons follow two observable
 * booleans, the zoomable image shows an observable bitmap, and button clicks call back into the
 * model. Observed fields and setViewModel set dirty bits (1 next enabled, 2 previous enabled, 4
 * image, 8 view model, 16 full refresh) and request a rebind. executeBindings then applies each
 * view whose mask overlaps those bits. Clicks reach _internalCallbackOnClick through two
 * OnClickListener wrappers that carry source ids 1 and 2.
 */
package com.britetix.moments.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.pdf.PdfViewBindings;
import com.britetix.moments.ui.pdf.PdfViewModel;
import com.jsibbold.zoomage.ZoomageView;

import androidx.databinding.DataBindingComponent;

public class FragmentPdfRendererBindingImpl extends FragmentPdfRendererBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   /**
    * Carries source id 1 and is wired to the previous button; mCallback31 carries id 2 for the
    * next button.
    */
   private final View.OnClickListener mCallback30;
   private final View.OnClickListener mCallback31;

   public FragmentPdfRendererBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private FragmentPdfRendererBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root linear layout, 1 the image, 2 the previous button and 3 the next
      // button; three observable fields are tracked.
      super(bindingComponent, root, 3, (Button)bindings[3], (ZoomageView)bindings[1], (LinearLayout)bindings[0], (Button)bindings[2]);
      // All bits stay set only until invalidateAll below narrows them to 16, and 16 matches every
      // mask.
      this.mDirtyFlags = -1L;
      this.next.setTag(null);
      this.pdfImage.setTag(null);
      this.pdfRendererLinearLayout.setTag(null);
      this.previous.setTag(null);
      this.setRootTag(root);
      this.mCallback30 = new OnClickListener(this, 1);
      this.mCallback31 = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   private boolean onChangeViewModelImage(ObservableField image, int fieldId) {
      // Each change handler sets its own bit only for fieldId 0; other ids return false and cause
      // no rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelNextButtonEnabled(ObservableBoolean nextButtonEnabled, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelPreviousButtonEnabled(ObservableBoolean previousButtonEnabled, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final void _internalCallbackOnClick(int sourceId, View view) {
      // A click with no view model bound is ignored, and source ids other than 1 and 2 do nothing.
      if (sourceId != 1) {
         if (sourceId == 2) {
            PdfViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.onNextClicked();
            }
         }
      } else {
         PdfViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onPreviousClicked();
         }
      }

   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PdfViewModel viewModel = this.mViewModel;
      // 31 covers all five bits; when none of them are set, nothing below is applied.
      long changedFlags = dirtyFlags & 31L;
      boolean nextEnabledValue = false;
      boolean previousEnabledValue = false;
      Bitmap bitmap = null;
      boolean previousEnabled;
      boolean nextEnabled;
      if (changedFlags != 0L) {
         // For example, when the model flips nextButtonEnabled it sets bit 1. Mask 25 (1|8|16)
         // matches, so only the next button is reapplied, while masks 26 and 28 do not match and
         // the previous button and the image stay as they are.
         if ((dirtyFlags & 25L) != 0L) {
            ObservableBoolean nextButtonEnabled;
            if (viewModel != null) {
               nextButtonEnabled = viewModel.getNextButtonEnabled();
            } else {
               nextButtonEnabled = null;
            }

            // Re-points slot 0 at the model's current boolean, which is null without a model, so
            // later flips reach onFieldChange. A null boolean leaves the button disabled.
            this.updateRegistration(0, nextButtonEnabled);
            if (nextButtonEnabled != null) {
               nextEnabledValue = nextButtonEnabled.get();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            ObservableBoolean previousButtonEnabled;
            if (viewModel != null) {
               previousButtonEnabled = viewModel.getPreviousButtonEnabled();
            } else {
               previousButtonEnabled = null;
            }

            this.updateRegistration(1, previousButtonEnabled);
            if (previousButtonEnabled != null) {
               previousEnabledValue = previousButtonEnabled.get();
            }
         }

         if ((dirtyFlags & 28L) != 0L) {
            ObservableField image;
            if (viewModel != null) {
               image = viewModel.getImage();
            } else {
               image = null;
            }

            this.updateRegistration(2, image);
            if (image != null) {
               // A missing model or image field yields a null bitmap, and that null is still
               // passed to setBitmap.
               bitmap = (Bitmap)image.get();
            }
         }

         previousEnabled = previousEnabledValue;
         nextEnabled = nextEnabledValue;
      } else {
         previousEnabled = false;
         nextEnabled = false;
      }

      if ((dirtyFlags & 25L) != 0L) {
         this.next.setEnabled(nextEnabled);
      }

      // The click listeners depend on no model field, so they are set only on a full refresh.
      if ((dirtyFlags & 16L) != 0L) {
         this.next.setOnClickListener(this.mCallback31);
         this.previous.setOnClickListener(this.mCallback30);
      }

      if ((dirtyFlags & 28L) != 0L) {
         PdfViewBindings.setBitmap(this.pdfImage, bitmap);
      }

      if ((dirtyFlags & 26L) != 0L) {
         this.previous.setEnabled(previousEnabled);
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
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         // Slot 0 is next enabled, slot 1 is previous enabled and slot 2 is the image; other slots
         // are not observed.
         if (localFieldId != 1) {
            return localFieldId != 2 ? false : this.onChangeViewModelImage((ObservableField)object, fieldId);
         } else {
            return this.onChangeViewModelPreviousButtonEnabled((ObservableBoolean)object, fieldId);
         }
      } else {
         return this.onChangeViewModelNextButtonEnabled((ObservableBoolean)object, fieldId);
      }
   }

   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 4 is handled; anything else returns false.
      if (4 == variableId) {
         this.setViewModel((PdfViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(PdfViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 8 matches masks 25, 26 and 28, so the next pass rereads all three fields from the
         // new model.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }
}
