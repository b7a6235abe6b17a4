/*
 * Keeps a preset controller screen (four arrows, two zoom buttons, save, toolbar) in step with its
 * view model using one bitmask of pending changes. Bits 0x1 to 0x20 mark the six ObservableBoolean
 * feedback flags, 0x40 a new view model and 0x80 a full refresh; observable callbacks,
 * setViewModel and invalidateAll only set bits and request a rebind. executeBindings later takes
 * and clears the mask under the lock, recomputes values only for the set bits, and then touches
 * only the views those bits affect. Taps on the toolbar navigation icon and the save button travel
 * through numbered OnClickListener callbacks into _internalCallbackOnClick, which forwards them to
 * the current view model.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewVideoPresetsControllerBindingImpl extends ViewVideoPresetsControllerBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are found by id and put in fixed slots 14 to 17
        // of the bindings array; views with expressions are found by their layout tags and take
        // slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instructions, 14);
        sViewsWithIds.put(R.id.dpad, 15);
        sViewsWithIds.put(R.id.centerView, 16);
        sViewsWithIds.put(R.id.zoomDescription, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 1 is wired to the toolbar navigation icon and id 2 to the save button; both
     * callbacks route back to _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and returns an array of 18 views indexed by slot,
     * which the private constructor unpacks.
     */
    public ViewVideoPresetsControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot goes to a fixed parameter, e.g. slot 6 becomes arrowDown and slot 1 the toolbar;
     * the 6 reserves one observable slot for each feedback flag registered in executeBindings.
     */
    private ViewVideoPresetsControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the layout tags that mapBindings used to locate these views, now that the views
        // are held in fields.
        this.arrowDown.setTag(null);
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.arrowUp.setTag(null);
        this.buttonSave.setTag(null);
        this.buttonZoomIn.setTag(null);
        this.buttonZoomOut.setTag(null);
        this.feedbackDown.setTag(null);
        this.feedbackLeft.setTag(null);
        this.feedbackRight.setTag(null);
        this.feedbackUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full binding; the fields started with every bit set, and this
        // narrows the mask to the 0x80 bit, which every apply block tests.
        invalidateAll();
    }

    /**
     * Assigning 0x80 rather than OR-ing it drops the other pending bits, which loses nothing:
     * every mask tested in executeBindings (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0x80)
     * contains 0x80, so every view is recomputed and reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a change is still waiting for executeBindings, which is the only place
     * the mask goes back to zero.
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
     * Returns false for any other id so a generic caller can tell that this layout has no such
     * variable; a value of the wrong type for id 4 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every mask except the one that attaches click callbacks, so a new model
     * causes listeners, title, all six flags and their registrations to be reread;
     * notifyPropertyChanged(4) tells anyone observing this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 zoom in, 1 up, 2
     * zoom out, 3 down, 4 right, 5 left. Returning true tells the base class the change was
     * recorded and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFeedbackOnClickZoomIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowFeedbackOnClickUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowFeedbackOnClickZoomOut((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowFeedbackOnClickDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowFeedbackOnClickRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowFeedbackOnClickLeft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableBoolean reports when its value is set, so that case marks bit
     * 0x1; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelShowFeedbackOnClickZoomIn(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickZoomIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the zoom-in handler, but for the up flag and bit 0x2.
     */
    private boolean onChangeViewModelShowFeedbackOnClickUp(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the zoom-out flag, marking bit 0x4.
     */
    private boolean onChangeViewModelShowFeedbackOnClickZoomOut(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickZoomOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the down flag, marking bit 0x8.
     */
    private boolean onChangeViewModelShowFeedbackOnClickDown(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the right flag, marking bit 0x10.
     */
    private boolean onChangeViewModelShowFeedbackOnClickRight(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the left flag, marking bit 0x20.
     */
    private boolean onChangeViewModelShowFeedbackOnClickLeft(androidx.databinding.ObservableBoolean ViewModelShowFeedbackOnClickLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the mask inside the lock means a flag that changes while views are
     * being updated sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at zero, null or false, so a null view model or a null observable
        // leaves listeners and title null, arrow tints grey_lighter, feedback alpha 0 and zoom
        // backgrounds grey.
        int viewModelShowFeedbackOnClickRightViewColorGreyDarkerViewColorGreyLighter = 0;
        int viewModelShowFeedbackOnClickUpViewColorGreyDarkerViewColorGreyLighter = 0;
        com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel viewModel = mViewModel;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnRightButtonClickListener = null;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnDownButtonClickListener = null;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickUp = null;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickLeft = null;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickDown = null;
        boolean viewModelShowFeedbackOnClickUpAndroidXDatabindingObservableBooleanGet = false;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickRight = null;
        float viewModelShowFeedbackOnClickLeftFeedbackLeftAlphaFeedbackLeftAlpha = 0;
        int viewModelShowFeedbackOnClickLeftViewColorGreyDarkerViewColorGreyLighter = 0;
        float viewModelShowFeedbackOnClickDownFeedbackDownAlphaFeedbackDownAlpha = 0;
        int viewModelShowFeedbackOnClickDownViewColorGreyDarkerViewColorGreyLighter = 0;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickZoomOut = null;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnLeftButtonClickListener = null;
        boolean viewModelShowFeedbackOnClickDownAndroidXDatabindingObservableBooleanGet = false;
        float viewModelShowFeedbackOnClickUpFeedbackUpAlphaFeedbackUpAlpha = 0;
        androidx.databinding.ObservableBoolean viewModelShowFeedbackOnClickZoomIn = null;
        boolean viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGet = false;
        boolean viewModelShowFeedbackOnClickLeftAndroidXDatabindingObservableBooleanGet = false;
        boolean viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGet = false;
        boolean viewModelShowFeedbackOnClickRightAndroidXDatabindingObservableBooleanGet = false;
        float viewModelShowFeedbackOnClickRightFeedbackRightAlphaFeedbackRightAlpha = 0;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnZoomOutButtonClickListener = null;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnUpButtonClickListener = null;
        java.lang.String viewModelTitle = null;
        com.britetix.moments.ui.bindings.ImageViewBindings.OnImageViewButtonClickListener viewModelOnZoomInButtonClickListener = null;
        int viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter = 0;
        int viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewButtonZoomInViewBritetixYellowViewGrey = 0;
        int viewModelShowFeedbackOnClickZoomOutViewButtonZoomOutViewBritetixYellowViewGrey = 0;
        int viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter = 0;

        // Skips all value reads when none of the eight tracked bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners and title are read only when the model is replaced or on a full refresh;
            // they are plain getter values and are not observed, so only a new setViewModel or
            // invalidateAll picks up a change to them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onZoomOutButtonClickListener
                        viewModelOnZoomOutButtonClickListener = viewModel.getOnZoomOutButtonClickListener();
                        // read viewModel.onLeftButtonClickListener
                        viewModelOnLeftButtonClickListener = viewModel.getOnLeftButtonClickListener();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.onUpButtonClickListener
                        viewModelOnUpButtonClickListener = viewModel.getOnUpButtonClickListener();
                        // read viewModel.onDownButtonClickListener
                        viewModelOnDownButtonClickListener = viewModel.getOnDownButtonClickListener();
                        // read viewModel.onZoomInButtonClickListener
                        viewModelOnZoomInButtonClickListener = viewModel.getOnZoomInButtonClickListener();
                        // read viewModel.onRightButtonClickListener
                        viewModelOnRightButtonClickListener = viewModel.getOnRightButtonClickListener();
                    }
            }
            // updateRegistration puts a change listener on the zoom-in observable currently
            // returned by the model in slot 0, replacing whatever slot 0 watched before; with a
            // null model it is given null.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickZoomIn
                        viewModelShowFeedbackOnClickZoomIn = viewModel.getShowFeedbackOnClickZoomIn();
                    }
                    updateRegistration(0, viewModelShowFeedbackOnClickZoomIn);


                    if (viewModelShowFeedbackOnClickZoomIn != null) {
                        // read viewModel.showFeedbackOnClickZoomIn.get()
                        viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickZoomIn.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.showFeedbackOnClickZoomIn.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(buttonZoomIn, viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickZoomIn.get() ? @color/britetix_yellow : @color/grey
                    viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewButtonZoomInViewBritetixYellowViewGrey = getColorFromResource(buttonZoomIn, viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGet ? R.color.britetix_yellow : R.color.grey);
            }
            // Example: up flag true gives arrowUp a grey_darker tint and feedbackUp alpha 1.0;
            // false gives grey_lighter and alpha 0, which hides the overlay while it keeps its
            // place in the layout.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickUp
                        viewModelShowFeedbackOnClickUp = viewModel.getShowFeedbackOnClickUp();
                    }
                    updateRegistration(1, viewModelShowFeedbackOnClickUp);


                    if (viewModelShowFeedbackOnClickUp != null) {
                        // read viewModel.showFeedbackOnClickUp.get()
                        viewModelShowFeedbackOnClickUpAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickUp.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelShowFeedbackOnClickUpAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.showFeedbackOnClickUp.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickUpViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(arrowUp, viewModelShowFeedbackOnClickUpAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickUp.get() ? 1.0F : 0.0F
                    viewModelShowFeedbackOnClickUpFeedbackUpAlphaFeedbackUpAlpha = ((viewModelShowFeedbackOnClickUpAndroidXDatabindingObservableBooleanGet) ? (1.0F) : (0.0F));
            }
            // Zoom out mirrors zoom in, using slot 2 and bit 0x4 for background and icon colors.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickZoomOut
                        viewModelShowFeedbackOnClickZoomOut = viewModel.getShowFeedbackOnClickZoomOut();
                    }
                    updateRegistration(2, viewModelShowFeedbackOnClickZoomOut);


                    if (viewModelShowFeedbackOnClickZoomOut != null) {
                        // read viewModel.showFeedbackOnClickZoomOut.get()
                        viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickZoomOut.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showFeedbackOnClickZoomOut.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(buttonZoomOut, viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickZoomOut.get() ? @color/britetix_yellow : @color/grey
                    viewModelShowFeedbackOnClickZoomOutViewButtonZoomOutViewBritetixYellowViewGrey = getColorFromResource(buttonZoomOut, viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGet ? R.color.britetix_yellow : R.color.grey);
            }
            // Down mirrors up, using slot 3 and bit 0x8 for arrowDown and feedbackDown.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickDown
                        viewModelShowFeedbackOnClickDown = viewModel.getShowFeedbackOnClickDown();
                    }
                    updateRegistration(3, viewModelShowFeedbackOnClickDown);


                    if (viewModelShowFeedbackOnClickDown != null) {
                        // read viewModel.showFeedbackOnClickDown.get()
                        viewModelShowFeedbackOnClickDownAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickDown.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelShowFeedbackOnClickDownAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.showFeedbackOnClickDown.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickDownViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(arrowDown, viewModelShowFeedbackOnClickDownAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickDown.get() ? 1.0F : 0.0F
                    viewModelShowFeedbackOnClickDownFeedbackDownAlphaFeedbackDownAlpha = ((viewModelShowFeedbackOnClickDownAndroidXDatabindingObservableBooleanGet) ? (1.0F) : (0.0F));
            }
            // Right mirrors up, using slot 4 and bit 0x10 for arrowRight and feedbackRight.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickRight
                        viewModelShowFeedbackOnClickRight = viewModel.getShowFeedbackOnClickRight();
                    }
                    updateRegistration(4, viewModelShowFeedbackOnClickRight);


                    if (viewModelShowFeedbackOnClickRight != null) {
                        // read viewModel.showFeedbackOnClickRight.get()
                        viewModelShowFeedbackOnClickRightAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickRight.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelShowFeedbackOnClickRightAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.showFeedbackOnClickRight.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickRightViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(arrowRight, viewModelShowFeedbackOnClickRightAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickRight.get() ? 1.0F : 0.0F
                    viewModelShowFeedbackOnClickRightFeedbackRightAlphaFeedbackRightAlpha = ((viewModelShowFeedbackOnClickRightAndroidXDatabindingObservableBooleanGet) ? (1.0F) : (0.0F));
            }
            // Left mirrors up, using slot 5 and bit 0x20 for arrowLeft and feedbackLeft.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showFeedbackOnClickLeft
                        viewModelShowFeedbackOnClickLeft = viewModel.getShowFeedbackOnClickLeft();
                    }
                    updateRegistration(5, viewModelShowFeedbackOnClickLeft);


                    if (viewModelShowFeedbackOnClickLeft != null) {
                        // read viewModel.showFeedbackOnClickLeft.get()
                        viewModelShowFeedbackOnClickLeftAndroidXDatabindingObservableBooleanGet = viewModelShowFeedbackOnClickLeft.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShowFeedbackOnClickLeftAndroidXDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.showFeedbackOnClickLeft.get() ? @color/grey_darker : @color/grey_lighter
                    viewModelShowFeedbackOnClickLeftViewColorGreyDarkerViewColorGreyLighter = getColorFromResource(arrowLeft, viewModelShowFeedbackOnClickLeftAndroidXDatabindingObservableBooleanGet ? R.color.grey_darker : R.color.grey_lighter);
                    // read viewModel.showFeedbackOnClickLeft.get() ? 1.0F : 0.0F
                    viewModelShowFeedbackOnClickLeftFeedbackLeftAlphaFeedbackLeftAlpha = ((viewModelShowFeedbackOnClickLeftAndroidXDatabindingObservableBooleanGet) ? (1.0F) : (0.0F));
            }
        }
        // Example: if only the down flag changed the mask is 0x8, and of all the apply masks only
        // 0xc8 matches it, so just arrowDown and feedbackDown are updated.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.arrowDown, viewModelShowFeedbackOnClickDownViewColorGreyDarkerViewColorGreyLighter);
            // View.setAlpha exists only from API 11, so older platforms keep the overlay's layout
            // alpha.
            if(getBuildSdkInt() >= 11) {

                this.feedbackDown.setAlpha(viewModelShowFeedbackOnClickDownFeedbackDownAlphaFeedbackDownAlpha);
            }
        }
        // Runs only on a new model or a full refresh, the same cases in which these values were
        // read above.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.arrowDown, viewModelOnDownButtonClickListener);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.arrowLeft, viewModelOnLeftButtonClickListener);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.arrowRight, viewModelOnRightButtonClickListener);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.arrowUp, viewModelOnUpButtonClickListener);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.buttonZoomIn, viewModelOnZoomInButtonClickListener);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindButtonClickListener(this.buttonZoomOut, viewModelOnZoomOutButtonClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.arrowLeft, viewModelShowFeedbackOnClickLeftViewColorGreyDarkerViewColorGreyLighter);
            if(getBuildSdkInt() >= 11) {

                this.feedbackLeft.setAlpha(viewModelShowFeedbackOnClickLeftFeedbackLeftAlphaFeedbackLeftAlpha);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.arrowRight, viewModelShowFeedbackOnClickRightViewColorGreyDarkerViewColorGreyLighter);
            if(getBuildSdkInt() >= 11) {

                this.feedbackRight.setAlpha(viewModelShowFeedbackOnClickRightFeedbackRightAlphaFeedbackRightAlpha);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.arrowUp, viewModelShowFeedbackOnClickUpViewColorGreyDarkerViewColorGreyLighter);
            if(getBuildSdkInt() >= 11) {

                this.feedbackUp.setAlpha(viewModelShowFeedbackOnClickUpFeedbackUpAlphaFeedbackUpAlpha);
            }
        }
        // Click callbacks are attached only on a full refresh, not on setViewModel, because they
        // look up mViewModel at click time and need no rebinding when the model is swapped.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonSave.setOnClickListener(mCallback2);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setBackgroundTintList is only available from API 21; below that the zoom-in
            // background color is not changed, but the icon tint still is.
            if (getBuildSdkInt() >= 21) {
                this.buttonZoomIn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewButtonZoomInViewBritetixYellowViewGrey));
            }
            // A zoom button shows its feedback two ways: the background turns britetix_yellow instead
            // of grey, and the icon turns grey_darker instead of grey_lighter.
            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.buttonZoomIn, viewModelShowFeedbackOnClickZoomInAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter);
        }
        // Zoom out gets the same two-part feedback as zoom in, with the same API 21 guard on the
        // background.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.buttonZoomOut.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelShowFeedbackOnClickZoomOutViewButtonZoomOutViewBritetixYellowViewGrey));
            }
            com.britetix.moments.ui.bindings.ImageViewBindings.setImageTint(this.buttonZoomOut, viewModelShowFeedbackOnClickZoomOutAndroidXDatabindingObservableBooleanGetViewColorGreyDarkerViewColorGreyLighter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id picks the action: 1 (toolbar navigation icon) closes the screen and 2
        // (save button) saves the preset. mViewModel is read once per click, so the null check and
        // the call see the same object; with no model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the toolbar navigation icon through mCallback1.
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from buttonSave through mCallback2.
                    viewModel.savePresetClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showFeedbackOnClickZoomIn
        flag 1 (0x2L): viewModel.showFeedbackOnClickUp
        flag 2 (0x4L): viewModel.showFeedbackOnClickZoomOut
        flag 3 (0x8L): viewModel.showFeedbackOnClickDown
        flag 4 (0x10L): viewModel.showFeedbackOnClickRight
        flag 5 (0x20L): viewModel.showFeedbackOnClickLeft
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
