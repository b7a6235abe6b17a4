/*
 * Pushes MySoundIntroViewModel state into the intro screen's views and routes the switch and the
 * test button back to the view model. Changes are recorded as bits in mDirtyFlags: 0x1 to 0x10 for
 * five observable fields, 0x20 for a new view model and 0x40 for a full invalidate.
 * executeBindings then applies them together: it reads and clears the flags under the lock,
 * re-registers each observable it reads, and updates only the views whose bits are set. The
 * visibility of both the audiogram and the no-audiogram views is derived from the single
 * hasAudiograms boolean. Clicks and checks come back through the two _internalCallback methods,
 * which do nothing while no view model is set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnCheckedChangeListener;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.PathViewBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.discoverpage.ButtonStyle;
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper;
import com.britetix.moments.ui.mysound.pages.MySoundIntroViewModel;
import com.britetix.moments.ui.mysound.pages.endscreen.PathView;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ViewMysoundIntroBindingImpl extends ViewMysoundIntroBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {
    /**
     * Each set bit marks a value whose views need refreshing. Starting at -1 means everything is
     * pending until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that the base class exposes no field for, so only executeBindings updates them.
     */
    private final TextView mboundView11;
    private final ConstraintLayout mboundView12;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView6;
    /**
     * Created once in the constructor with source ids 2 and 1; both route back into this object's
     * _internalCallback methods.
     */
    private final View.OnClickListener mCallback249;
    private final CompoundButton.OnCheckedChangeListener mCallback248;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of scrollView, bottomLayout and musicExperienceText to slots 15, 16 and 17 of
     * the array mapBindings fills, so those views can be found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.bottomLayout, 16);
        sViewsWithIds.put(R.id.musicExperienceText, 17);
    }
    public ViewMysoundIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size, covering the slots 0 to 17 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewMysoundIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observable slot for each localFieldId handled in onFieldChange (0 to 4).
        // Each cast takes a view from its fixed slot, such as the root layout from slot 0.
        super(bindingComponent, root, 5
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (MaterialSwitch) bindings[13]
            , (TextView) bindings[17]
            , (PathView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[15]
            , (Button) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.audioIconImageView.setTag(null);
        this.circleView.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.musicExperienceSwitch.setTag(null);
        this.mySoundDiagramView.setTag(null);
        this.mySoundIntroLayout.setTag(null);
        this.takeTestBtn.setTag(null);
        this.textLow.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback249 = new OnClickListener(this, 2);
        mCallback248 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask that executeBindings tests includes
                // 0x40, so all views are refreshed and all listeners reattached on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this layout accepts for its view model. Any other id returns false,
        // so the caller knows it was not applied.
        if (4 == variableId) {
            setViewModel((MySoundIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MySoundIntroViewModel ViewModel) {
        // Bit 0x20 is part of every view-model mask, so swapping the view model re-reads all its
        // values and moves each observable registration to the new instance. A null view model is
        // accepted and binds the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 hasAudiograms, 1 listOfValues,
        // 2 headsetImage, 3 isMusicExperienceSwitchClickable, 4 isMySoundEnabled. Each handler
        // sets dirty bit 1 shifted left by its slot, giving 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasAudiograms((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelListOfValues((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelHeadsetImage((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIsMusicExperienceSwitchClickable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsMySoundEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasAudiograms(ObservableBoolean ViewModelHasAudiograms, int fieldId) {
        // fieldId 0 signals that the observable's whole value changed; any other property id is
        // ignored and reports no change. The other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListOfValues(ObservableField ViewModelListOfValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetImage(ObservableField ViewModelHeadsetImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMusicExperienceSwitchClickable(ObservableBoolean ViewModelIsMusicExperienceSwitchClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMySoundEnabled(ObservableBoolean ViewModelIsMySoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means that changes arriving while views
        // are being updated set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets bound when the view model or an observable is null; for
        // example, hasAudiograms stays false, which shows the no-audiogram views.
        boolean ViewModelHasAudiograms = false;
        int ViewModelNoAudiogramsVisibility = 0;
        String ViewModelHeadsetImage = null;
        ButtonStyle ViewModelButtonStyle = null;
        ObservableBoolean ViewModelHasAudiograms1 = null;
        int ViewModelAudiogramsVisibility = 0;
        SingleStringWrapper ViewModelTitle = null;
        boolean ViewModelNoAudiograms = false;
        List ViewModelListOfValues = null;
        boolean ViewModelIsMusicExperienceSwitchClickableGet = false;
        ObservableBoolean ViewModelIsMusicExperienceSwitchClickable = null;
        ObservableField ViewModelHeadsetImage1 = null;
        boolean ViewModelIsMySoundEnabledGet = false;
        SingleStringWrapper ViewModelMySoundInfoText = null;
        MySoundIntroViewModel ViewModel = mViewModel;
        ObservableField ViewModelListOfValues1 = null;
        ObservableBoolean ViewModelIsMySoundEnabled = null;
        SingleStringWrapper ViewModelButtonText = null;

        // 0x7f covers bits 0x1 to 0x40; with none of them set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // These plain getters are not observed, so their values refresh only when the view
            // model is replaced (0x20) or everything is invalidated (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.buttonText
                        ViewModelButtonText = ViewModel.getButtonText();
                        // read viewModel.mySoundInfoText
                        ViewModelMySoundInfoText = ViewModel.getMySoundInfoText();
                        // read viewModel.title
                        ViewModelTitle = ViewModel.getTitle();
                        // read viewModel.buttonStyle
                        ViewModelButtonStyle = ViewModel.getButtonStyle();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.hasAudiograms
                        ViewModelHasAudiograms1 = ViewModel.getHasAudiograms();
                    }
                    // Registering slot 0 even when the observable is null drops any listener left
                    // on a previous view model's field and starts listening to the current one.
                    updateRegistration(0, ViewModelHasAudiograms1);


                    if (ViewModelHasAudiograms1 != null) {
                        // read viewModel.hasAudiograms.get()
                        ViewModelHasAudiograms = ViewModelHasAudiograms1.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelHasAudiograms) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // views shown only when audiograms exist
                    ViewModelAudiogramsVisibility = ViewModelHasAudiograms ? View.VISIBLE : View.GONE;
                    // For hasAudiograms true, this yields VISIBLE for the audiogram views and GONE
                    // for the no-audiogram ones; false swaps them.
                    ViewModelNoAudiograms = !ViewModelHasAudiograms;
                    // views shown only when no audiograms exist
                    ViewModelNoAudiogramsVisibility = ViewModelHasAudiograms ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.listOfValues
                        ViewModelListOfValues1 = ViewModel.getListOfValues();
                    }
                    // Tracking slot 1 means a later list change sets bit 0x2 and redraws only the
                    // diagram.
                    updateRegistration(1, ViewModelListOfValues1);


                    if (ViewModelListOfValues1 != null) {
                        // read viewModel.listOfValues.get()
                        ViewModelListOfValues = (List) ViewModelListOfValues1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.headsetImage
                        ViewModelHeadsetImage1 = ViewModel.getHeadsetImage();
                    }
                    // Tracking slot 2 means a new URL sets bit 0x4 and reloads only the image.
                    updateRegistration(2, ViewModelHeadsetImage1);


                    if (ViewModelHeadsetImage1 != null) {
                        // read viewModel.headsetImage.get()
                        ViewModelHeadsetImage = (String) ViewModelHeadsetImage1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.isMusicExperienceSwitchClickable
                        ViewModelIsMusicExperienceSwitchClickable = ViewModel.isMusicExperienceSwitchClickable();
                    }
                    // Slot 3 watches clickability and slot 4 below watches the checked state, each
                    // with its own bit, so the two update independently.
                    updateRegistration(3, ViewModelIsMusicExperienceSwitchClickable);


                    if (ViewModelIsMusicExperienceSwitchClickable != null) {
                        // read viewModel.isMusicExperienceSwitchClickable.get()
                        ViewModelIsMusicExperienceSwitchClickableGet = ViewModelIsMusicExperienceSwitchClickable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.isMySoundEnabled
                        ViewModelIsMySoundEnabled = ViewModel.isMySoundEnabled();
                    }
                    updateRegistration(4, ViewModelIsMySoundEnabled);


                    if (ViewModelIsMySoundEnabled != null) {
                        // read viewModel.isMySoundEnabled.get()
                        ViewModelIsMySoundEnabledGet = ViewModelIsMySoundEnabled.get();
                    }
            }
        }
        // Example: hasAudiograms going from false to true sets 0x1. circleView,
        // mySoundDiagramView, textLow, mboundView2 and mboundView3 become VISIBLE, while
        // description, image and mboundView6 become GONE. audioIconImageView and mboundView11
        // follow the negated flag through bindVisible, and mboundView12 follows it directly.
        if ((dirtyFlags & 0x61L) != 0) {

            ImageViewBindings.bindVisible(this.audioIconImageView, ViewModelNoAudiograms);
            this.circleView.setVisibility(ViewModelAudiogramsVisibility);
            this.description.setVisibility(ViewModelNoAudiogramsVisibility);
            this.image.setVisibility(ViewModelNoAudiogramsVisibility);
            TextViewBindings.bindVisible(this.mboundView11, ViewModelNoAudiograms);
            ConstraintLayoutBindings.bindVisible(this.mboundView12, ViewModelHasAudiograms);
            this.mboundView2.setVisibility(ViewModelAudiogramsVisibility);
            this.mboundView3.setVisibility(ViewModelAudiogramsVisibility);
            this.mboundView6.setVisibility(ViewModelNoAudiogramsVisibility);
            this.mySoundDiagramView.setVisibility(ViewModelAudiogramsVisibility);
            this.textLow.setVisibility(ViewModelAudiogramsVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Text and button style come from unobserved getters, so they change only with bit
            // 0x20 or 0x40.
            TextViewBindings.bindText(this.description, ViewModelMySoundInfoText);
            ButtonBindings.bindButtonStyle(this.takeTestBtn, ViewModelButtonStyle);
            TextViewBindings.bindText(this.takeTestBtn, ViewModelButtonText);
            TextViewBindings.bindText(this.title, ViewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The image is reloaded from the URL only when headsetImage changes, the view model is
            // replaced or everything is invalidated.
            ImageViewBindings.bindImageFromURL(this.image, ViewModelHeadsetImage);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // On the first pass this runs before the listener is attached, so the initial checked
            // state does not reach onMusicExperienceChanged. On later passes, a changed value does
            // pass through mCallback248.
            CompoundButtonBindingAdapter.setChecked(this.musicExperienceSwitch, ViewModelIsMySoundEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.musicExperienceSwitch.setClickable(ViewModelIsMusicExperienceSwitchClickableGet);
        }
        // Listeners are attached only on a full invalidate; the null attribute-change argument
        // installs mCallback248 directly.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.musicExperienceSwitch, mCallback248, null);
            this.takeTestBtn.setOnClickListener(mCallback249);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The diagram gets the raw list, which is null when the view model or its listOfValues
            // field is null.
            PathViewBindings.bindListOfValues(this.mySoundDiagramView, ViewModelListOfValues);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel at click time, so the view model currently set receives the event; with
        // none set, the click is dropped. sourceId is not consulted because this binding has one
        // click callback.
        MySoundIntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onStartTest();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Same null guard as for clicks; callbackArg_1 is the switch's new checked state, passed
        // straight to the view model.
        MySoundIntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMusicExperienceChanged(callbackArg_1);
        }
    }
}
