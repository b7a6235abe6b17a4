/*
 * Keeps a three-option gender picker and its Next button in step with a MySoundGenderViewModel.
 * The only observable it follows is the view model's selected gender. setViewModel or a change to
 * that observable sets a bit in mDirtyFlags and asks for a rebind. executeBindings then updates
 * the selected state, colour and text style of each option and shows Next only once a gender is
 * chosen. Clicks on the options call selectGender with the matching value and Next calls onNext,
 * all through _internalCallbackOnClick.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.mysoundlib.sdk.BptaApiProxy;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.mysound.pages.MySoundGenderViewModel;

import androidx.databinding.DataBindingComponent;

/**
 * Implementing OnClickListener.Listener lets the four click listeners call
 * _internalCallbackOnClick with their source ids 1 to 4.
 */
public class ViewMysoundGenderBindingImpl extends ViewMysoundGenderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // scrollView, title and description take slots 5 to 7 by id; slots 0 to 4 are filled from
        // the other views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
    }

    /**
     * Source ids: mCallback39 is 1 (female), mCallback40 is 2 (male), mCallback41 is 3 (other) and
     * mCallback42 is 4 (Next).
     */
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback39;
    // Dirty bits: 0x1 selectedGender, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;


    public ViewMysoundGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewMysoundGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only selectedGender is observed, as slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[4]
                , (ScrollView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.mySoundGenderLayout.setTag(null);
        this.nextBtn.setTag(null);
        this.selectGenderFemale.setTag(null);
        this.selectGenderMale.setTag(null);
        this.selectGenderOther.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        mCallback39 = new OnClickListener(this, 1);
        // This runs after the listeners are built, so the first pass, triggered by the full-rebind
        // bit, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. Both masks in executeBindings contain 0x4, so
            // everything is redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the view model variable id, also used with notifyPropertyChanged in setViewModel;
        // any other id returns false.
        if (4 == variableId) {
            setViewModel((MySoundGenderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MySoundGenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so a new view model makes selectedGender be read
            // again and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selectedGender registration made in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedGender((ObservableField<BptaApiProxy.Gender>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedGender(ObservableField<BptaApiProxy.Gender> ViewModelSelectedGender, int fieldId) {
        // Only fieldId 0, the whole-value change of the observable, sets bit 0x1; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a gender change that lands during
        // this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MySoundGenderViewModel viewModel = mViewModel;
        ObservableField<BptaApiProxy.Gender> viewModelSelectedGender = null;
        BptaApiProxy.Gender viewModelSelectedGender1 = null;
        boolean viewModelSelectedGenderJavaLangObjectNull = false;
        boolean viewModelSelectedGenderEqualsFEMALE = false;
        boolean viewModelSelectedGenderEqualsMALE = false;
        boolean viewModelSelectedGenderEqualsOTHER = false;
        int selectGenderFemaleTextColor = 0;
        int selectGenderMaleTextColor = 0;
        int selectGenderOtherTextColor = 0;
        int selectGenderFemaleTextStyle = 0;
        int selectGenderMaleTextStyle = 0;
        int selectGenderOtherTextStyle = 0;

        // With a single observable, any of the three bits (selectedGender, view model, full
        // rebind) recomputes every option.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null observable leaves the gender null.
            if (viewModel != null) {
                // read viewModel.selectedGender
                viewModelSelectedGender = viewModel.getSelectedGender();
            }
            // Registers slot 0 against the current observable, so later changes to it reach
            // onFieldChange as local field 0.
            updateRegistration(0, viewModelSelectedGender);


            if (viewModelSelectedGender != null) {
                // read viewModel.selectedGender.get()
                viewModelSelectedGender1 = viewModelSelectedGender.get();
            }


            // The three options are compared against distinct enum values, so at most one test is
            // true. For FEMALE, the female option is selected, black and style 1, while male and
            // other are light and style 0. A null gender makes all three tests false.
            viewModelSelectedGenderEqualsMALE = (viewModelSelectedGender1) == (BptaApiProxy.Gender.MALE);
            viewModelSelectedGenderJavaLangObjectNull = (viewModelSelectedGender1) != (null);
            viewModelSelectedGenderEqualsOTHER = (viewModelSelectedGender1) == (BptaApiProxy.Gender.OTHER);
            viewModelSelectedGenderEqualsFEMALE = (viewModelSelectedGender1) == (BptaApiProxy.Gender.FEMALE);
            if (viewModelSelectedGenderEqualsMALE) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            if (viewModelSelectedGenderEqualsOTHER) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x2000L;
            }
            if (viewModelSelectedGenderEqualsFEMALE) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
            }

            // selected option is drawn in britetix_black, the others in light
            selectGenderMaleTextColor = ((viewModelSelectedGenderEqualsMALE) ? (getColorFromResource(selectGenderMale, R.color.britetix_black)) : (getColorFromResource(selectGenderMale, R.color.light)));
            selectGenderOtherTextColor = ((viewModelSelectedGenderEqualsOTHER) ? (getColorFromResource(selectGenderOther, R.color.britetix_black)) : (getColorFromResource(selectGenderOther, R.color.light)));
            selectGenderFemaleTextColor = ((viewModelSelectedGenderEqualsFEMALE) ? (getColorFromResource(selectGenderFemale, R.color.britetix_black)) : (getColorFromResource(selectGenderFemale, R.color.light)));
            // text style 1 for the selected option, 0 for the others
            selectGenderMaleTextStyle = viewModelSelectedGenderEqualsMALE ? 1 : 0;
            selectGenderOtherTextStyle = viewModelSelectedGenderEqualsOTHER ? 1 : 0;
            selectGenderFemaleTextStyle = viewModelSelectedGenderEqualsFEMALE ? 1 : 0;
        }
        // Click listeners do not depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextBtn.setOnClickListener(mCallback42);
            this.selectGenderFemale.setOnClickListener(mCallback39);
            this.selectGenderMale.setOnClickListener(mCallback40);
            this.selectGenderOther.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Next is visible exactly when a gender is selected and hidden while it is null.
            TextViewBindings.bindVisible(this.nextBtn, viewModelSelectedGenderJavaLangObjectNull);
            // Each option's selected state, colour and style come from the same equality test, so
            // the three views never disagree about which option is chosen.
            this.selectGenderFemale.setSelected(viewModelSelectedGenderEqualsFEMALE);
            this.selectGenderFemale.setTextColor(selectGenderFemaleTextColor);
            ButtonBindings.bindTextStyle(this.selectGenderFemale, selectGenderFemaleTextStyle);
            this.selectGenderMale.setSelected(viewModelSelectedGenderEqualsMALE);
            this.selectGenderMale.setTextColor(selectGenderMaleTextColor);
            ButtonBindings.bindTextStyle(this.selectGenderMale, selectGenderMaleTextStyle);
            this.selectGenderOther.setSelected(viewModelSelectedGenderEqualsOTHER);
            this.selectGenderOther.setTextColor(selectGenderOtherTextColor);
            ButtonBindings.bindTextStyle(this.selectGenderOther, selectGenderOtherTextStyle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel once into a local and ignores the click when it is null.
        switch (sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                MySoundGenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4, the Next button.
                    viewModel.onNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MySoundGenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2, the male option.
                    viewModel.selectGender(BptaApiProxy.Gender.MALE);

                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MySoundGenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3, the other option.
                    viewModel.selectGender(BptaApiProxy.Gender.OTHER);

                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                MySoundGenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1, the female option.
                    viewModel.selectGender(BptaApiProxy.Gender.FEMALE);

                }
                break;
            }
        }
    }
}
