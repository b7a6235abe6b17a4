/*
 * Binds a MomentDescriptionViewModel to a layout with a title, a description, an edit button, a
 * cog image and a device image, and refreshes only the views whose inputs changed. Each change is
 * stored as a bit in mDirtyFlags: the six observable callbacks set 0x1 to 0x20, setViewModel sets
 * 0x40 and invalidateAll sets 0x80. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers each observable whose bit is set, then writes the values to the views.
 * Edit clicks go through one reused OnClickListenerImpl that forwards to the current view model.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.home.momentspage.contents.MomentDescriptionViewModel;
import com.britetix.moments.ui.moments.utils.ExtensionsKt;

public class ViewMomentDescriptionBindingImpl extends ViewMomentDescriptionBinding {

    /**
     * No layouts are included, so this stays null and mapBindings only has to fill the slots for
     * this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The two guidelines are found by id and put in binding slots 6 and 7; the views in slots
        // 0 to 5 have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLeft, 6);
        sViewsWithIds.put(R.id.guideRight, 7);
    }

    /**
     * Created on the first bind that has a view model, then reused and given each new view model
     * through setValue.
     */
    private OnClickListenerImpl mViewModelOnEditClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views that only this class touches; the base class holds the cog image, the guidelines and
     * the title.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.FrameLayout editButton;
    @NonNull
    private final android.widget.ImageView deviceImageView;

    public ViewMomentDescriptionBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // The array has 8 slots: 0 to 5 for the tagged views and 6 and 7 for the guidelines named
        // in sViewsWithIds.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                8,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    @SuppressWarnings("RedundantCast")
    private ViewMomentDescriptionBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 6 is the number of observable slots, and it matches registrations 0 to 5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
        );
        // The tags were only needed to find the views while mapping, so each mapped view has its
        // tag cleared.
        this.cogImage.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.editButton = (android.widget.FrameLayout) bindings[3];
        this.editButton.setTag(null);
        this.deviceImageView = (android.widget.ImageView) bindings[5];
        this.deviceImageView.setTag(null);
        this.momentName.setTag(null);
        // Links this binding to the root view so a later lookup on that view finds this instance.
        setRootTag(root);
        // Schedules a first full bind, so every view gets a value before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x80 is in every mask that executeBindings
            // tests, including the static-attribute block that tests 0x80 alone.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the change callbacks and executeBindings write the flags.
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
        // Only variable id 3 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.home.momentspage.contents.MomentDescriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.home.momentspage.contents.MomentDescriptionViewModel ViewModel) {
        // Bit 0x40 is in every mask except the 0x80-only block, so a new view model re-reads every
        // observable and swaps every registration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 3 changed, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 deviceImage, 1 cogRotation, 2
        // momentTitle, 3 showDeviceImage, 4 editingEnabled, 5 momentDescription. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeViewModelCogRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMomentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelShowDeviceImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelEditingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelMomentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the observable's whole value changed, sets bit 0x1 and returns true
     * to mark the binding dirty; other property ids are ignored.
     */
    private boolean onChangeViewModelDeviceImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as above, with bit 0x2 for the cog rotation.
     */
    private boolean onChangeViewModelCogRotation(androidx.databinding.ObservableInt ViewModelCogRotation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, with bit 0x4 for the title.
     */
    private boolean onChangeViewModelMomentTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMomentTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, with bit 0x8 for the device image visibility.
     */
    private boolean onChangeViewModelShowDeviceImage(androidx.databinding.ObservableBoolean ViewModelShowDeviceImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, with bit 0x10 for the cog image visibility.
     */
    private boolean onChangeViewModelEditingEnabled(androidx.databinding.ObservableBoolean ViewModelEditingEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, with bit 0x20 for the description text.
     */
    private boolean onChangeViewModelMomentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelMomentDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them in one locked step, so a change that
        // arrives during this pass sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMomentTitleGet = null;
        androidx.databinding.ObservableBoolean ViewModelShowDeviceImage = null;
        boolean ViewModelShowDeviceImageGet = false;
        android.graphics.drawable.Drawable ViewModelDeviceImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMomentTitle = null;
        int ViewModelCogRotationGet = 0;
        int ViewModelShowDeviceImageGetViewVISIBLEViewGONE = 0;
        int ViewModelEditingEnabledGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelEditingEnabled = null;
        boolean ViewModelEditingEnabledGet = false;
        OnClickListenerImpl viewModelOnEditClicked = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDeviceImage = null;
        java.lang.String ViewModelMomentDescriptionGet = null;
        com.britetix.moments.ui.moments.home.momentspage.contents.MomentDescriptionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMomentDescription = null;
        androidx.databinding.ObservableInt ViewModelCogRotation = null;

        // 0xff covers all eight input bits; when none is set, no observable is read or registered
        // again.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for its own bit, a new view model or a full rebind. For example, dirtyFlags
            // 0x41 & 0xc1 = 0x41, which is not zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceImage
                        ViewModelDeviceImage = viewModel.getDeviceImage();
                    }
                    // Moves slot 0's listener to the current observable, or drops it when that
                    // observable is null, so the fields of a replaced view model stop marking this
                    // binding dirty.
                    updateRegistration(0, ViewModelDeviceImage);


                    // When the view model or the field is null, the drawable stays null and the
                    // image is cleared below.
                    if (ViewModelDeviceImage != null) {
                        // read viewModel.deviceImage.get()
                        ViewModelDeviceImageGet = ViewModelDeviceImage.get();
                    }
            }
            // When the view model or the field is null, the rotation stays 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cogRotation
                        ViewModelCogRotation = viewModel.getCogRotation();
                    }
                    updateRegistration(1, ViewModelCogRotation);


                    if (ViewModelCogRotation != null) {
                        // read viewModel.cogRotation.get()
                        ViewModelCogRotationGet = ViewModelCogRotation.get();
                    }
            }
            // The click listener depends only on the view model, so only 0x40 or 0x80 trigger this
            // block.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // viewModel is non-null here, so setValue returns the listener; without a view
                    // model the local stays null and the click listener is removed below.
                    if (viewModel != null) {
                        // read viewModel::onEditClicked
                        viewModelOnEditClicked = (((mViewModelOnEditClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnEditClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Re-reads the title; a null view model or field leaves the text null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.momentTitle
                        ViewModelMomentTitle = viewModel.getMomentTitle();
                    }
                    updateRegistration(2, ViewModelMomentTitle);


                    if (ViewModelMomentTitle != null) {
                        // read viewModel.momentTitle.get()
                        ViewModelMomentTitleGet = ViewModelMomentTitle.get();
                    }
            }
            // Re-reads the device image visibility flag; a null view model or field reads as
            // false.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeviceImage
                        ViewModelShowDeviceImage = viewModel.getShowDeviceImage();
                    }
                    updateRegistration(3, ViewModelShowDeviceImage);


                    if (ViewModelShowDeviceImage != null) {
                        // read viewModel.showDeviceImage.get()
                        ViewModelShowDeviceImageGet = ViewModelShowDeviceImage.get();
                    }
                // The view is VISIBLE only when the flag reads true; false, or a null view model
                // or field, gives GONE.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(ViewModelShowDeviceImageGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showDeviceImage.get() ? View.VISIBLE : View.GONE
                    ViewModelShowDeviceImageGetViewVISIBLEViewGONE = ((ViewModelShowDeviceImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The editingEnabled flag controls whether the cog image is shown; a null view model
            // or field reads as false and hides it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editingEnabled
                        ViewModelEditingEnabled = viewModel.getEditingEnabled();
                    }
                    updateRegistration(4, ViewModelEditingEnabled);


                    if (ViewModelEditingEnabled != null) {
                        // read viewModel.editingEnabled.get()
                        ViewModelEditingEnabledGet = ViewModelEditingEnabled.get();
                    }
                // As with the device image, true gives VISIBLE and false or null gives GONE.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(ViewModelEditingEnabledGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.editingEnabled.get() ? View.VISIBLE : View.GONE
                    ViewModelEditingEnabledGetViewVISIBLEViewGONE = ((ViewModelEditingEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-reads the description; a null view model or field leaves the text null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.momentDescription
                        ViewModelMomentDescription = viewModel.getMomentDescription();
                    }
                    updateRegistration(5, ViewModelMomentDescription);


                    if (ViewModelMomentDescription != null) {
                        // read viewModel.momentDescription.get()
                        ViewModelMomentDescriptionGet = ViewModelMomentDescription.get();
                    }
            }
        }
        // The rotation is only applied when getBuildSdkInt is at least 11. The int is used as
        // degrees, so 90 becomes 90f.
        if ((dirtyFlags & 0xc2L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.cogImage.setRotation((float) ViewModelCogRotationGet);
            }
        }
        // The cog image is shown only while editing is enabled.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.cogImage.setVisibility(ViewModelEditingEnabledGetViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind, because these values do not depend on the view model: the
        // cog is tinted white, and the title's bottom padding is the padding_moments_content
        // dimension minus ExtensionsKt.toPx(8).
        if ((dirtyFlags & 0x80L) != 0) {

            com.britetix.moments.ui.moments.bindings.ImageViewBindings.bindFilterColor(this.cogImage, getColorFromResource(this.cogImage, R.color.white));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.momentName, this.momentName.getResources().getDimension(R.dimen.padding_moments_content) - ExtensionsKt.toPx(8));
        }
        // Sets the description text, which is null when the view model or field is null.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, ViewModelMomentDescriptionGet);
        }
        // A null listener removes click handling from the edit button.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.editButton.setOnClickListener(viewModelOnEditClicked);
        }
        // Sets the device image, which is null when the view model or field is null.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceImageView, ViewModelDeviceImageGet);
        }
        // Sets whether the device image is shown, using the visibility worked out above.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.deviceImageView.setVisibility(ViewModelShowDeviceImageGetViewVISIBLEViewGONE);
        }
        // Sets the title text, which is null when the view model or field is null.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentName, ViewModelMomentTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls this without checking for null, so the listener must only be installed
         * while it holds a view model.
         */
        private MomentDescriptionViewModel value;
        /**
         * Returns null for a null view model, so a caller that installs the result never leaves a
         * listener that would dereference null.
         */
        public OnClickListenerImpl setValue(MomentDescriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on to onEditClicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onEditClicked(arg0);
        }
    }
}
