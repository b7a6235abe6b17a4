/*
 * Drives the headset-configuration page from a MySoundConfigureHeadsetViewModel, switching between
 * an explanation state and a done state and forwarding the done button's click. Six observables on
 * the model each own a dirty bit, from 0x1 to 0x20. A new model sets 0x40 and a full invalidation
 * sets 0x80. onFieldChange marks the bit of whichever observable fired, and executeBindings clears
 * the flags under a lock, then re-reads and re-registers only the observables whose masks match
 * before updating the views. showDoneScreen controls visibility and fade-in for most of the text,
 * image and button views, while the other observables feed the text views and the path diagram.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewMysoundConfigureHeadsetBindingImpl extends ViewMysoundConfigureHeadsetBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views carry no binding tag, so mapBindings finds them by id and puts them in
     * slots 11 to 13. Slots 0 to 10 come from tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.textLow, 12);
        sViewsWithIds.put(R.id.circleView, 13);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback224;

    /**
     * The 14 slots hold the 11 tagged views plus the 3 views found by id.
     */
    public ViewMysoundConfigureHeadsetBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewMysoundConfigureHeadsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches observable slots 0 to 5 used by updateRegistration and
        // onFieldChange. Each cast picks the bindings slot for the matching parameter of the
        // parent constructor.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.mysound.pages.endscreen.PathView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // circleView, scrollView and textLow are left out because they were found by id and have
        // no binding tag to clear.
        this.audioExperienceText.setTag(null);
        this.audioIconImageView.setTag(null);
        this.check1ImageView.setTag(null);
        this.descriptionMySound.setTag(null);
        this.doneBtn.setTag(null);
        this.imgAnim1.setTag(null);
        this.infoTextEndText.setTag(null);
        this.infoTextTones.setTag(null);
        this.mySoundConfigureHeadsetLayout.setTag(null);
        this.mySoundDiagramView.setTag(null);
        this.mySoundEndScreenHeaderText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback224 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // This sets 0x80 so that the first pass binds every view and attaches the done button
        // listener.
        invalidateAll();
    }

    /**
     * This assigns 0x80 rather than ORing it in, replacing the all-ones value the field starts
     * with. 0x80 is in every mask below, so a full pass follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Pending means some bit is still set and executeBindings has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 lies in masks 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so a new model re-reads all
     * six observables. The 0x80-only listener and pulse block does not run again.
     */
    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot numbers follow the updateRegistration calls: 0 is infoText, 1 textInformation, 2
     * textDescription, 3 headerText, 4 listOfValues and 5 showDoneScreen. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTextInformation((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTextDescription((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelListOfValues((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelShowDoneScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1. The other five handlers below follow the
     * same pattern with their own bit.
     */
    private boolean onChangeViewModelInfoText(androidx.databinding.ObservableField ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextInformation(androidx.databinding.ObservableField ViewModelTextInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextDescription(androidx.databinding.ObservableField ViewModelTextDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListOfValues(androidx.databinding.ObservableField ViewModelListOfValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDoneScreen(androidx.databinding.ObservableBoolean ViewModelShowDoneScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only headerText changed, dirtyFlags is 0x8. That matches 0xc8 alone, so only
     * mySoundEndScreenHeaderText gets new text, and showDoneScreen is neither re-read nor
     * re-applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textInformation = null;
        java.lang.String viewModelTextDescriptionGet = null;
        java.util.List viewModelListOfValuesGet = null;
        java.lang.String viewModelHeaderTextGet = null;
        int viewModelShowDoneScreenViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowDoneScreen = null;
        int viewModelShowDoneScreenViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField viewModelInfoText = null;
        androidx.databinding.ObservableField viewModelTextDescription = null;
        androidx.databinding.ObservableField viewModelTextInformation = null;
        boolean viewModelShowDoneScreenGet = false;
        com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel viewModel = mViewModel;
        com.britetix.moments.ui.home.discoverpage.SingleStringWrapper viewModelInfoTextGet = null;
        androidx.databinding.ObservableField viewModelListOfValues = null;
        androidx.databinding.ObservableField viewModelHeaderText = null;

        // 0xff covers bits 0 to 7, which are all the tracked sources, so nothing is read when no
        // flag is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each group mask joins one observable's bit with 0xc0, that is, new model plus
            // invalidate-all.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    // When there is no model, a null is registered, which removes the listener
                    // held on the previous model's observable.
                    updateRegistration(0, viewModelInfoText);


                    // The value is a SingleStringWrapper rather than a String, so it goes to the
                    // bindText adapter instead of setText.
                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.get()
                        viewModelInfoTextGet = (com.britetix.moments.ui.home.discoverpage.SingleStringWrapper) viewModelInfoText.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textInformation
                        viewModelTextInformation = viewModel.getTextInformation();
                    }
                    updateRegistration(1, viewModelTextInformation);


                    if (viewModelTextInformation != null) {
                        // read viewModel.textInformation.get()
                        textInformation = (java.lang.String) viewModelTextInformation.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textDescription
                        viewModelTextDescription = viewModel.getTextDescription();
                    }
                    updateRegistration(2, viewModelTextDescription);


                    if (viewModelTextDescription != null) {
                        // read viewModel.textDescription.get()
                        viewModelTextDescriptionGet = (java.lang.String) viewModelTextDescription.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(3, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = (java.lang.String) viewModelHeaderText.get();
                    }
            }

            // 0xd0 is listOfValues (0x10) plus 0xc0. The list is handed unchanged to the diagram's
            // animation adapter.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOfValues
                        viewModelListOfValues = viewModel.getListOfValues();
                    }
                    updateRegistration(4, viewModelListOfValues);


                    if (viewModelListOfValues != null) {
                        // read viewModel.listOfValues.get()
                        viewModelListOfValuesGet = (java.util.List) viewModelListOfValues.get();
                    }
            }

            // 0xe0 is showDoneScreen (0x20) plus 0xc0. Both visibility values below come from this
            // one boolean, and it is false when there is no model.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDoneScreen
                        viewModelShowDoneScreen = viewModel.getShowDoneScreen();
                    }
                    updateRegistration(5, viewModelShowDoneScreen);


                    if (viewModelShowDoneScreen != null) {
                        // read viewModel.showDoneScreen.get()
                        viewModelShowDoneScreenGet = viewModelShowDoneScreen.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShowDoneScreenGet) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }
            // read (viewModel.showDoneScreen.get()) ? (View.VISIBLE) : (View.GONE)
            viewModelShowDoneScreenViewVISIBLEViewGONE = ((viewModelShowDoneScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (viewModel.showDoneScreen.get()) ? (View.GONE) : (View.VISIBLE)
            viewModelShowDoneScreenViewGONEViewVISIBLE = ((viewModelShowDoneScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // When showDoneScreen is true, the end text, the audio and check icons, the done button
        // and the info end text become VISIBLE, while descriptionMySound and infoTextTones become
        // GONE. When it is false the opposite applies. The fade-in adapters receive the same
        // boolean.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.audioExperienceText.setVisibility(viewModelShowDoneScreenViewVISIBLEViewGONE);
            com.britetix.moments.ui.bindings.TextViewBindings.bindshowFadeInTextView(this.audioExperienceText, viewModelShowDoneScreenGet);
            this.audioIconImageView.setVisibility(viewModelShowDoneScreenViewVISIBLEViewGONE);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindShowFadeInImageViewImage(this.audioIconImageView, viewModelShowDoneScreenGet);
            this.check1ImageView.setVisibility(viewModelShowDoneScreenViewVISIBLEViewGONE);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindShowFadeInImageViewImage(this.check1ImageView, viewModelShowDoneScreenGet);
            this.descriptionMySound.setVisibility(viewModelShowDoneScreenViewGONEViewVISIBLE);
            this.doneBtn.setVisibility(viewModelShowDoneScreenViewVISIBLEViewGONE);
            com.britetix.moments.ui.bindings.ButtonBindings.bindShowFadeInImageViewImage(this.doneBtn, viewModelShowDoneScreenGet);
            this.infoTextEndText.setVisibility(viewModelShowDoneScreenViewVISIBLEViewGONE);
            com.britetix.moments.ui.bindings.TextViewBindings.bindshowFadeInTextView(this.infoTextEndText, viewModelShowDoneScreenGet);
            this.infoTextTones.setVisibility(viewModelShowDoneScreenViewGONEViewVISIBLE);
            com.britetix.moments.ui.bindings.TextViewBindings.bindshowFadeInTextView(this.mySoundEndScreenHeaderText, viewModelShowDoneScreenGet);
        }
        // The description text changes only when textDescription, the model or a full invalidation
        // is flagged.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionMySound, viewModelTextDescriptionGet);
        }
        // This runs only after invalidateAll. The done button listener is attached and the pulse
        // animation on imgAnim1 is started with a constant true.
        if ((dirtyFlags & 0x80L) != 0) {

            this.doneBtn.setOnClickListener(mCallback224);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindAnimatePulse(this.imgAnim1, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The wrapper can be null when there is no model or no value. The custom adapter
            // receives it as it is.
            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.infoTextEndText, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.infoTextTones, textInformation);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The diagram gets the list, or null when there is no model, each time listOfValues,
            // the model or a full invalidation is flagged.
            com.britetix.moments.ui.bindings.PathViewBindings.bindListOfValuesAnimation(this.mySoundDiagramView, viewModelListOfValuesGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The header text is set only in the 0xc8 case. Its fade-in is driven by the
            // showDoneScreen block above.
            TextViewBindingAdapter.setText(this.mySoundEndScreenHeaderText, viewModelHeaderTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.britetix.moments.ui.mysound.pages.MySoundConfigureHeadsetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback224, source id 1, is the only listener. When no
        // model is set the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onDone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoText
        flag 1 (0x2L): viewModel.textInformation
        flag 2 (0x4L): viewModel.textDescription
        flag 3 (0x8L): viewModel.headerText
        flag 4 (0x10L): viewModel.listOfValues
        flag 5 (0x20L): viewModel.showDoneScreen
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showDoneScreen.get() is false
        flag 9 (0x200L): viewModel.showDoneScreen.get() is true
        flag 10 (0x400L): viewModel.showDoneScreen.get() is false
        flag 11 (0x800L): viewModel.showDoneScreen.get() is true
    flag mapping end*/
}
