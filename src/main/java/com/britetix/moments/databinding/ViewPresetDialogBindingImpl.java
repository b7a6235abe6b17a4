/*
 * Concrete binding that keeps the save-preset dialog's text field and two buttons in step with a
 * SavePresetDialog. Three observables on the dialog (saveEnabled, equalizerName, buttonStyle)
 * occupy local field slots 0 to 2. When one fires, onFieldChange sets its dirty bit, and
 * executeBindings later rereads only the values that bit covers. Edits flow back two ways: the
 * text watcher forwards each change to onTextChanged, and an inverse listener writes the text into
 * equalizerName. Clicks on the two buttons reach cancelClicked and onClicked through source ids 2
 * and 3.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.generated.callback.OnTextChanged;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.EditTextBindings;
import com.britetix.moments.ui.equalizer.presets.SavePresetDialog;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPresetDialogBindingImpl extends ViewPresetDialogBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title and description fill slots 4 and 5. Slots 0 to 3 (the root, editText and the two
        // buttons) are found through their binding tags.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    /**
     * This is the button wired to onClicked; it is also the one enabled by saveEnabled and styled
     * by buttonStyle.
     */
    @NonNull
    private final Button mboundView3;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback236;
    @Nullable
    private final View.OnClickListener mCallback237;
    /**
     * Text-change callback with source id 1. The click callbacks use id 2 (mCallback236) and id 3
     * (mCallback237).
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback235;

    public ViewPresetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPresetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable registered in executeBindings: slot 0 is
        // saveEnabled, slot 1 is equalizerName and slot 2 is buttonStyle.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback236 = new OnClickListener(this, 2);
        mCallback237 = new OnClickListener(this, 3);
        mCallback235 = new OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Every mask tested in executeBindings includes
                // 0x10, so this one bit refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout takes; any other id returns false.
        if (4 == variableId) {
            setViewModel((SavePresetDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SavePresetDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x18, 0x19, 0x1a and 0x1c masks. A new dialog therefore rereads
            // every value and moves all three registrations onto its own observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Returning true tells
        // ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEqualizerName((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelButtonStyle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSaveEnabled(androidx.databinding.ObservableBoolean ViewModelSaveEnabled, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean or ObservableField reports from set, meaning
        // the whole value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEqualizerName(ObservableField ViewModelEqualizerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStyle(ObservableField ViewModelButtonStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetEqCharacterLimit = 0;
        androidx.databinding.ObservableBoolean viewModelSaveEnabled = null;
        android.view.View.OnFocusChangeListener viewModelGetOnEqualizerInputFocusChangeListener = null;
        boolean viewModelSaveEnabledGet = false;
        com.britetix.moments.ui.home.discoverpage.ButtonStyle viewModelButtonStyleGet = null;
        ObservableField viewModelButtonStyle = null;
        java.lang.String viewModelEqualizerNameGet = null;
        ObservableField viewModelEqualizerName = null;
        com.britetix.moments.ui.equalizer.presets.SavePresetDialog viewModel = mViewModel;

        // 0x1f is the union of all five bits, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The character limit and focus listener come from plain getters, not observables.
            // They are reread only when the dialog is replaced (0x8) or on a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEqCharacterLimit()
                        viewModelGetEqCharacterLimit = viewModel.getEqCharacterLimit();
                        // read viewModel.getOnEqualizerInputFocusChangeListener()
                        viewModelGetOnEqualizerInputFocusChangeListener = viewModel.getOnEqualizerInputFocusChangeListener();
                    }
            }
            // Example: saveEnabled.set(false) sets only 0x1. Since 0x1 & 0x19 is non-zero, this
            // branch runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the text and button style
            // stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    // This is called even when the value is null, so the slot stops observing any
                    // observable left over from a previous dialog.
                    updateRegistration(0, viewModelSaveEnabled);


                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.equalizerName
                        viewModelEqualizerName = viewModel.getEqualizerName();
                    }
                    updateRegistration(1, viewModelEqualizerName);


                    if (viewModelEqualizerName != null) {
                        // read viewModel.equalizerName.get()
                        viewModelEqualizerNameGet = (java.lang.String) viewModelEqualizerName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonStyle
                        viewModelButtonStyle = viewModel.getButtonStyle();
                    }
                    updateRegistration(2, viewModelButtonStyle);


                    if (viewModelButtonStyle != null) {
                        // read viewModel.buttonStyle.get()
                        viewModelButtonStyleGet = (com.britetix.moments.ui.home.discoverpage.ButtonStyle) viewModelButtonStyle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no dialog, the limit stays 0 and the listener null, and those defaults are
            // applied as they are.
            TextViewBindingAdapter.setMaxLength(this.editText, viewModelGetEqCharacterLimit);
            this.editText.setOnFocusChangeListener(viewModelGetOnEqualizerInputFocusChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged.
            // Text typed by the user and echoed back through equalizerName therefore does not
            // reset the field.
            TextViewBindingAdapter.setText(this.editText, viewModelEqualizerNameGet);
        }
        // The listeners, focus and text watcher are installed only on a full rebind. Because they
        // read mViewModel when fired, they stay valid across later setViewModel calls.
        if ((dirtyFlags & 0x10L) != 0) {

            EditTextBindings.bindFocus(this.editText, true);
            // The arguments are the before, on and after callbacks plus the attribute-changed
            // listener. Only the on-change callback is forwarded to the dialog, and every change
            // also runs the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, mCallback235, null, editTextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback236);
            this.mboundView3.setOnClickListener(mCallback237);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no dialog, or a null saveEnabled, the button ends up disabled because the
            // default is false.
            this.mboundView3.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ButtonBindings.bindButtonStyle(this.mboundView3, viewModelButtonStyleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.britetix.moments.ui.equalizer.presets.SavePresetDialog viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the new text is forwarded; the start, before and count values are dropped.
        if (viewModelJavaLangObjectNull) {

            viewModel.onTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.britetix.moments.ui.equalizer.presets.SavePresetDialog viewModel = mViewModel;

        // Id 2 is mboundView2 and id 3 is mboundView3, as set in the constructor. A tap with no
        // dialog is dropped.
        switch(sourceId) {
            case 2: {
                if (!(viewModel != null)) break;
                viewModel.cancelClicked();
                break;
                }
            case 3: {
                if (!(viewModel != null)) break;
                viewModel.onClicked();
                break;
                }
        }
    }
    // Listeners
    // writes the edited text back into viewModel.equalizerName
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Example: typing a character fires this listener, which sets equalizerName. That sets
            // dirty bit 0x2, and the next pass calls setText with the same content, which leaves
            // the field as it is.
            java.lang.String editTextJavaLangStringEditTextgetText = TextViewBindingAdapter.getTextString(editText);
            com.britetix.moments.ui.equalizer.presets.SavePresetDialog viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.equalizerName
                ObservableField viewModelEqualizerName = viewModel.getEqualizerName();

                if (viewModelEqualizerName != null) {
                    viewModelEqualizerName.set(editTextJavaLangStringEditTextgetText);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.saveEnabled
        0x2L: viewModel.equalizerName
        0x4L: viewModel.buttonStyle
        0x8L: viewModel
        0x10L: full rebind (invalidateAll)
    */
}
