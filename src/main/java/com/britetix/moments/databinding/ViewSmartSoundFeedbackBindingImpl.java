/*
 * Implements the smart sound feedback binding. The constructor resolves 15 layout views, creates
 * six click listeners that route through _internalCallbackOnClick to the view model, and calls
 * invalidateAll to schedule a first full bind. Changes are recorded as bits in mDirtyFlags:
 * setViewModel sets flag 3, and the three ObservableFields registered in executeBindings set flags
 * 0 to 2 through onFieldChange. executeBindings takes and clears those bits under the object lock,
 * rereads only the values they cover, and pushes text, selection state and listeners to the views.
 * Edits in the comment field flow back into the view model through the inverse binding listener.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.smartsoundfeedback.SmartSoundFeedbackViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewSmartSoundFeedbackBindingImpl extends ViewSmartSoundFeedbackBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to slots 12 to 14, the last of the 15 slots given to mapBindings.
        // These views are found by id; the rest are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expectedMomentTitle, 12);
        sViewsWithIds.put(R.id.expectedSceneTitle, 13);
        sViewsWithIds.put(R.id.commentTitle, 14);
    }

    // writes the edited comment back into viewModel.commentText
    private InverseBindingListener commentEditTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If the view model or its commentText is null,
            // the edit is dropped without error.
            String text = TextViewBindingAdapter.getTextString(commentEditText);
            SmartSoundFeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField commentText = viewModel.getCommentText();
                if (commentText != null) {
                    commentText.set(text);
                }
            }
        }
    };
    /**
     * These five views are kept private and are not exposed on the base class. They come from
     * slots 10, 11, 3, 5 and 7.
     */
    private final EditText commentEditText;
    private final MaterialButton sendFeedbackButton;
    private final TextView inPrivateLabel;
    private final TextView inPublicLabel;
    private final TextView commuteLabel;

    public ViewSmartSoundFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array with one slot per view the binding knows. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewSmartSoundFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 3 as the local field count, matching the three ObservableFields registered under
        // ids 0 to 2 in executeBindings. Slot 0 is the root ConstraintLayout and slot 1 is the
        // toolbar.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (MaterialButton) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (CenteredTitleToolbar) bindings[1]
        );
        // Clears the tag each view carried for lookup during mapping; setRootTag then tags the
        // root with this binding.
        this.buttonCommute.setTag(null);
        this.buttonInPrivate.setTag(null);
        this.buttonInPublic.setTag(null);
        this.expectedSceneButton.setTag(null);
        this.expectedSceneText.setTag(null);
        this.commentEditText = (EditText) bindings[10];
        this.commentEditText.setTag(null);
        this.sendFeedbackButton = (MaterialButton) bindings[11];
        this.sendFeedbackButton.setTag(null);
        this.inPrivateLabel = (TextView) bindings[3];
        this.inPrivateLabel.setTag(null);
        this.inPublicLabel = (TextView) bindings[5];
        this.inPublicLabel.setTag(null);
        this.commuteLabel = (TextView) bindings[7];
        this.commuteLabel.setTag(null);
        this.smartSoundFeedbackLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        changeExpectedSceneListener = new OnClickListener(this, 5);
        inPublicListener = new OnClickListener(this, 3);
        closeScreenListener = new OnClickListener(this, 1);
        commuteListener = new OnClickListener(this, 4);
        inPrivateListener = new OnClickListener(this, 2);
        sendFeedbackListener = new OnClickListener(this, 6);
        // Sets flag 4, so the first executeBindings also attaches the listeners and the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it in. Flag 4 (0x10) is part of every mask
            // executeBindings tests (0x1f, 0x19, 0x1a, 0x1c, 0x10), so a full invalidate refreshes
            // every view.
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((SmartSoundFeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmartSoundFeedbackViewModel ViewModel) {
        // The field is written before the flag is set, so executeBindings, which reads mViewModel
        // after taking the flags, sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 3 (0x8) is part of the 0x19, 0x1a and 0x1c masks, so a new view model rereads
            // all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is expectedSceneText, 1 is
        // commentText and 2 is expectedMoment. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExpectedSceneText((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelExpectedMoment((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCommentText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExpectedSceneText(ObservableField ViewModelExpectedSceneText, int fieldId) {
        // An ObservableField reports a set through fieldId 0. Only then is flag 0 raised and true
        // returned, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpectedMoment(ObservableField ViewModelExpectedMoment, int fieldId) {
        // Same rule as above, raising flag 2 for expectedMoment.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentText(ObservableField ViewModelCommentText, int fieldId) {
        // Same rule as above, raising flag 1 for commentText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelCommentTextGet = null;
        java.lang.String viewModelExpectedSceneTextGet = null;
        ObservableField viewModelExpectedSceneText = null;
        ObservableField viewModelCommentText = null;
        ObservableField viewModelExpectedMoment = null;
        SmartSoundFeedbackViewModel.ExpectedMoment viewModelExpectedMomentGet = null;
        boolean inPublicLabelIsSelectedJavaLangObjectNull = false;
        boolean inPrivateLabelIsSelectedViewModelExpectedMomentCOMMUTEViewModelExpectedMomentGetJavaLangObjectNull = false;
        boolean commuteLabelIsSelectedViewModelExpectedMomentIN_PUBLICViewModelExpectedMomentGetJavaLangObjectNull = false;

        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Changes that arrive
            // during this pass set fresh bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartSoundFeedbackViewModel ViewModel = mViewModel;
        // 0x1f covers flags 0 to 4, and each inner mask combines one field flag with flags 3 and
        // 4. For example, a commentText change alone gives 0x2, which matches only 0x1a, so only
        // the comment is reread and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.expectedSceneText
                    viewModelExpectedSceneText = ViewModel.getExpectedSceneText();
                }
                // Re-registers slot 0 on every pass, so the binding listens to whichever field the
                // current view model returns, or stops listening when that is null.
                updateRegistration(0, viewModelExpectedSceneText);
                if (viewModelExpectedSceneText != null) {
                    // If there is no view model or the field is null, the text stays null and
                    // expectedSceneText is shown empty.
                    viewModelExpectedSceneTextGet = (String) viewModelExpectedSceneText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.commentText
                    viewModelCommentText = ViewModel.getCommentText();
                }
                updateRegistration(1, viewModelCommentText);
                if (viewModelCommentText != null) {
                    viewModelCommentTextGet = (String) viewModelCommentText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.expectedMoment
                    viewModelExpectedMoment = ViewModel.getExpectedMoment();
                }
                updateRegistration(2, viewModelExpectedMoment);
                if (viewModelExpectedMoment != null) {
                    // Null when there is no view model or no value; in that case all three
                    // comparisons below are false.
                    viewModelExpectedMomentGet = (SmartSoundFeedbackViewModel.ExpectedMoment) viewModelExpectedMoment.get();
                }

                // read viewModel.expectedMoment == ExpectedMoment.IN_PUBLIC
                inPublicLabelIsSelectedJavaLangObjectNull = (viewModelExpectedMomentGet) == (SmartSoundFeedbackViewModel.ExpectedMoment.IN_PUBLIC);
                // read viewModel.expectedMoment == ExpectedMoment.IN_PRIVATE
                inPrivateLabelIsSelectedViewModelExpectedMomentCOMMUTEViewModelExpectedMomentGetJavaLangObjectNull = (viewModelExpectedMomentGet) == (SmartSoundFeedbackViewModel.ExpectedMoment.IN_PRIVATE);
                // read viewModel.expectedMoment == ExpectedMoment.COMMUTE
                commuteLabelIsSelectedViewModelExpectedMomentIN_PUBLICViewModelExpectedMomentGetJavaLangObjectNull = (viewModelExpectedMomentGet) == (SmartSoundFeedbackViewModel.ExpectedMoment.COMMUTE);
            }
        }
        // Listeners and the text watcher never change, so they are attached only on a full
        // invalidate (flag 4).
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonCommute.setOnClickListener(commuteListener);
            this.buttonInPrivate.setOnClickListener(inPrivateListener);
            this.buttonInPublic.setOnClickListener(inPublicListener);
            this.expectedSceneButton.setOnClickListener(changeExpectedSceneListener);
            // Registers the inverse listener for text changes. Typing updates commentText, which
            // raises flag 1 and binds the same text back to the field.
            TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, commentEditTextAndroidTextAttrChanged);
            this.sendFeedbackButton.setOnClickListener(sendFeedbackListener);
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, closeScreenListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.expectedSceneText, viewModelExpectedSceneTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which ends the round trip that starts in the watcher.
            TextViewBindingAdapter.setText(this.commentEditText, viewModelCommentTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // IN_PRIVATE selects inPrivateLabel, IN_PUBLIC selects inPublicLabel and COMMUTE
            // selects commuteLabel; a null moment selects none.
            this.inPrivateLabel.setSelected(inPrivateLabelIsSelectedViewModelExpectedMomentCOMMUTEViewModelExpectedMomentGetJavaLangObjectNull);
            this.inPublicLabel.setSelected(inPublicLabelIsSelectedJavaLangObjectNull);
            this.commuteLabel.setSelected(commuteLabelIsSelectedViewModelExpectedMomentIN_PUBLICViewModelExpectedMomentGetJavaLangObjectNull);
        }
    }
    /**
     * Created once in the constructor and attached in executeBindings. Each listener forwards its
     * click to _internalCallbackOnClick with its own source id.
     */
    private final android.view.View.OnClickListener changeExpectedSceneListener;
    private final android.view.View.OnClickListener inPublicListener;
    private final android.view.View.OnClickListener closeScreenListener;
    private final android.view.View.OnClickListener commuteListener;
    private final android.view.View.OnClickListener inPrivateListener;
    private final android.view.View.OnClickListener sendFeedbackListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id each listener received in the constructor. Every case does nothing
        // when no view model is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCommuteClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInPrivateClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInPublicClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeExpectedSceneClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                SmartSoundFeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSendFeedbackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expectedSceneText
        flag 1 (0x2L): viewModel.commentText
        flag 2 (0x4L): viewModel.expectedMoment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
