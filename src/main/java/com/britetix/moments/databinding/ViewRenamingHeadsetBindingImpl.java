/*
 * Binds a headset-renaming screen's views to a RenamingHeadsetViewModel. Each of the view model's
 * ten observable fields owns one bit in mDirtyFlags. A bit is set when that field reports a
 * change, and bit 0x400 is set when the view model is replaced; executeBindings then reads only
 * the flagged fields and pushes them into the toolbar, name input, error text, image and save
 * button. Text typed into the name input flows back into the view model's headsetName through an
 * inverse-binding listener, and clicks on the save button and toolbar icon reach the view model
 * through _internalCallbackOnClick by numeric source id. Bit 0x800 means a full rebind and is the
 * only bit invalidateAll sets. Every read and write of mDirtyFlags is synchronized on this so that
 * bits set by observers are not lost during a rebind pass.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.discoverpage.ButtonStyle;
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel;
import com.britetix.moments.ui.util.observables.SmartObservableField;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewRenamingHeadsetBindingImpl extends ViewRenamingHeadsetBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 7 and 8 are the scroll view and inner constraint layout that the
     * constructor casts from bindings[7] and bindings[8].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renamingScrollView, 7);
        sViewsWithIds.put(R.id.renameScreenConstraintLayout, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback206;
    /**
     * The constructor gives these two listeners source ids 2 and 1. executeBindings puts id 2 on
     * the save button and id 1 on the toolbar navigation icon, and _internalCallbackOnClick
     * dispatches on those ids.
     */
    private final android.view.View.OnClickListener mCallback205;
    // Inverse Binding Event Handlers
    private InverseBindingListener newHeadsetNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the input's current text into viewModel.headsetName; it is a no-op if either the
        // view model or that field is null. The write fires the field's observer, which sets bit
        // 0x2 and causes a rebind that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.headsetName.get()
            //         is viewModel.headsetName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newHeadsetNameInput);
            // localize variables for thread safety
            // viewModel
            com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SmartObservableField<String> viewModelHeadsetName = viewModel.getHeadsetName();
                if (viewModelHeadsetName != null) {
                    viewModelHeadsetName.set(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the root's views into a 9-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public ViewRenamingHeadsetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRenamingHeadsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, which matches onFieldChange cases 0 to 9 and
        // the updateRegistration slots 0 to 9 in executeBindings.
        super(bindingComponent, root, 10
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextInputEditText) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[7]
            , (Button) bindings[6]
            , (CenteredTitleToolbar) bindings[1]
            );
        this.editText.setTag(null);
        this.errorText.setTag(null);
        this.image.setTag(null);
        this.newHeadsetNameInput.setTag(null);
        this.renamingContainerConstraintLayout.setTag(null);
        this.saveButton.setTag(null);
        this.toolbar.setTag(null);
        // Once the views are mapped their tags are cleared, and setRootTag records this binding on
        // the root view.
        setRootTag(root);
        // listeners
        mCallback206 = new OnClickListener(this, 2);
        mCallback205 = new OnClickListener(this, 1);
        // Schedules the first pass with only bit 0x800 set, which reads every field and installs
        // the listeners that are set up just once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits instead of OR-ing them in; nothing is lost, because
                // 0x800 is part of every mask that executeBindings checks, such as 0xc02 = 0x800 |
                // 0x400 | 0x2.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the initial -1L value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable and the only one accepted; any other id is ignored
        // and reported as false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x400 (for example, 0xd00 for buttonStyle), so the next
            // pass re-reads all fields from the new model and moves each observer registration
            // onto the new model's objects.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable id 4, the view model, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case sets
        // bit 1 << localFieldId (case 3 sets 0x8, case 9 sets 0x200) and returns true so the base
        // class schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveButtonAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHeadsetName((com.britetix.moments.ui.util.observables.SmartObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMaxLengthOfText((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelTextLimitReached((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelHintName((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelHeadsetImage((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelButtonStyle((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelErrorText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonAvailable(androidx.databinding.ObservableBoolean ViewModelSaveButtonAvailable, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the field dirty; any other
        // property id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetName(com.britetix.moments.ui.util.observables.SmartObservableField<java.lang.String> ViewModelHeadsetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLengthOfText(androidx.databinding.ObservableInt ViewModelMaxLengthOfText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextLimitReached(androidx.databinding.ObservableBoolean ViewModelTextLimitReached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintName(ObservableField ViewModelHintName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetImage(ObservableField ViewModelHeadsetImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStyle(ObservableField ViewModelButtonStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(ObservableField ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock. A change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        float viewModelSaveButtonAvailableViewAlpha = 0.0f;
        boolean viewModelSaveButtonAvailableGet = false;
        java.lang.String viewModelHeadsetNameGet = null;
        int viewModelMaxLengthOfTextGet = 0;
        boolean viewModelTextLimitReachedGet = false;
        int viewModelIconGet = 0;
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnFocusChangeListener BindingAdaptersViewModelHeadsetNameInputFocusChangeListener = null;
        java.lang.String viewModelHintNameGet = null;
        java.lang.String viewModelErrorTextGet = null;
        java.lang.String viewModelHeadsetImageGet = null;
        ButtonStyle viewModelButtonStyleGet = null;
        int androidxDatabindingViewDataBindingNViewModelTextLimitReachedViewModelHeadsetNameVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        // mViewModel is read once. If it is null, every value keeps its default (null, 0, false),
        // so the views are reset instead of skipped. For example, the save button gets alpha 0.5,
        // the error text is GONE and the input text becomes null.
        RenamingHeadsetViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSaveButtonAvailable = null;
        SmartObservableField<java.lang.String> viewModelHeadsetName = null;
        ObservableInt viewModelMaxLengthOfText = null;
        ObservableField viewModelTitle = null;
        ObservableBoolean viewModelTextLimitReached = null;
        ObservableInt viewModelIcon = null;
        ObservableField viewModelHintName = null;
        ObservableField viewModelHeadsetImage = null;
        ObservableField viewModelButtonStyle = null;
        ObservableField viewModelErrorText = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800. The bits 0x1000 to 0x8000 that are
        // OR-ed in below lie outside every mask and only record which side of a ternary was taken.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.saveButtonAvailable
                    viewModelSaveButtonAvailable = viewModel.getSaveButtonAvailable();
                }
                // updateRegistration moves slot 0's observer onto the current saveButtonAvailable
                // object and drops any registration on a previous object, so later changes arrive
                // in onFieldChange case 0. A null object just unregisters.
                updateRegistration(0, viewModelSaveButtonAvailable);
                if (viewModelSaveButtonAvailable != null) {
                    // read viewModel.saveButtonAvailable.get()
                    viewModelSaveButtonAvailableGet = viewModelSaveButtonAvailable.get();
                }
                // Example: saveButtonAvailable true gives alpha 1.0 and marks 0x8000; false, or a
                // missing field, gives 0.5 and marks 0x4000.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModelSaveButtonAvailableGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.saveButtonAvailable.get() ? 1.0f : 0.5f
                viewModelSaveButtonAvailableViewAlpha = viewModelSaveButtonAvailableGet ? 1.0f : 0.5f;
            }
            // Mask 0xc02 is headsetName's own bit 0x2 plus the view-model and full-rebind bits;
            // each later block follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headsetName
                    viewModelHeadsetName = viewModel.getHeadsetName();
                }
                updateRegistration(1, viewModelHeadsetName);
                if (viewModelHeadsetName != null) {
                    // read viewModel.headsetName.get()
                    viewModelHeadsetNameGet = viewModelHeadsetName.get();
                }
            }
            // The focus listener is not observable, so it has no registration slot and is read
            // only when the view model changes or a full rebind runs (0xc00).
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.onHeadsetNameInputFocusChangeListener
                BindingAdaptersViewModelHeadsetNameInputFocusChangeListener = viewModel.getOnHeadsetNameInputFocusChangeListener();
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxLengthOfText
                    viewModelMaxLengthOfText = viewModel.getMaxLengthOfText();
                }
                updateRegistration(2, viewModelMaxLengthOfText);
                if (viewModelMaxLengthOfText != null) {
                    // read viewModel.maxLengthOfText.get()
                    viewModelMaxLengthOfTextGet = viewModelMaxLengthOfText.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textLimitReached
                    viewModelTextLimitReached = viewModel.getTextLimitReached();
                }
                updateRegistration(4, viewModelTextLimitReached);
                if (viewModelTextLimitReached != null) {
                    // read viewModel.textLimitReached.get()
                    viewModelTextLimitReachedGet = viewModelTextLimitReached.get();
                }
                // textLimitReached true shows errorText (VISIBLE) and marks 0x2000; false or
                // missing hides it (GONE) and marks 0x1000.
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelTextLimitReachedGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.textLimitReached.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingNViewModelTextLimitReachedViewModelHeadsetNameVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = viewModelTextLimitReachedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(5, viewModelIcon);
                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintName
                    viewModelHintName = viewModel.getHintName();
                }
                updateRegistration(6, viewModelHintName);
                if (viewModelHintName != null) {
                    // read viewModel.hintName.get()
                    viewModelHintNameGet = (java.lang.String) viewModelHintName.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headsetImage
                    viewModelHeadsetImage = viewModel.getHeadsetImage();
                }
                updateRegistration(7, viewModelHeadsetImage);
                if (viewModelHeadsetImage != null) {
                    // read viewModel.headsetImage.get()
                    viewModelHeadsetImageGet = (java.lang.String) viewModelHeadsetImage.get();
                }
            }
            // 0xd00 is buttonStyle's bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonStyle
                    viewModelButtonStyle = viewModel.getButtonStyle();
                }
                updateRegistration(8, viewModelButtonStyle);
                if (viewModelButtonStyle != null) {
                    // read viewModel.buttonStyle.get()
                    viewModelButtonStyleGet = (ButtonStyle) viewModelButtonStyle.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
                updateRegistration(9, viewModelErrorText);
                if (viewModelErrorText != null) {
                    // read viewModel.errorText.get()
                    viewModelErrorTextGet = (java.lang.String) viewModelErrorText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {
            // Each block below writes a view only when the same mask used by its read block is
            // dirty, so unchanged views are not touched.
            this.editText.setEndIconDrawable(viewModelIconGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The error view's text comes from errorText (bit 0x200) and its visibility from
            // textLimitReached (bit 0x10), so either can change without the other being
            // re-applied.
            TextViewBindingAdapter.setText(this.errorText, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.errorText.setVisibility(androidxDatabindingViewDataBindingNViewModelTextLimitReachedViewModelHeadsetNameVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageViewBindings.bindImageFromURL(this.image, viewModelHeadsetImageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.newHeadsetNameInput.setHint(viewModelHintNameGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.newHeadsetNameInput.setOnFocusChangeListener(BindingAdaptersViewModelHeadsetNameInputFocusChangeListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so the
            // value the inverse listener just stored does not loop back into the input.
            TextViewBindingAdapter.setText(this.newHeadsetNameInput, viewModelHeadsetNameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindings.bindOnTouchListener(this.newHeadsetNameInput, viewModelMaxLengthOfTextGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Done only on a full rebind. The text watcher and click listeners look up mViewModel
            // when they fire, so they need no reinstalling when setViewModel swaps the model.
            TextViewBindingAdapter.setTextWatcher(this.newHeadsetNameInput, null, null, null, newHeadsetNameInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback206);
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback205);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // getBuildSdkInt reports the SDK level of the running device; setAlpha is applied only
            // from level 11 up.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.saveButton.setAlpha(viewModelSaveButtonAvailableViewAlpha);
            }
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ButtonBindings.bindButtonStyle(this.saveButton, viewModelButtonStyleGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the constructor gave each OnClickListener: 2 for save, 1 for the
        // toolbar navigation icon. A null view model turns either click into a no-op.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.britetix.moments.ui.renamingheadset.RenamingHeadsetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClosedClicked();
                }
                break;
            }
        }
    }
}
