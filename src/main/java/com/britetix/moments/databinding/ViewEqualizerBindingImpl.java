/*
 * Binds an EqualizerViewModel to the equalizer screen. Observable values from the view model drive
 * the edit note text, the edit button's text and style, the custom edit panel's visibility, and
 * the guide card's visibility, hiding and swipe handling. Two click listeners send toolbar
 * navigation taps and edit button taps back to the view model. Changes are recorded as bits in one
 * dirty mask guarded by the object's lock: setViewModel, invalidateAll and onFieldChange set bits,
 * and executeBindings takes and clears the mask, then reads and applies only the affected groups.
 * Two small Function0 holders wrap the current view model so Kotlin callbacks can be handed to
 * binding adapters and reused across rebinds.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel;
import com.britetix.moments.ui.equalizer.EqualizerViewModel;
import com.britetix.moments.ui.home.discoverpage.ButtonStyle;

import androidx.databinding.DataBindingComponent;
import kotlin.Unit;

public class ViewEqualizerBindingImpl extends ViewEqualizerBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null and resolves only the views in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to fixed slots, so mapBindings puts
     * nestedScrollView in slot 8 and guide_icon in slot 9, matching the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.guide_icon, 9);
    }
    // views
    @NonNull
    private final TextView editNoteView;
    /**
     * Receives its text, its style and the edit click listener during executeBindings.
     */
    @NonNull
    private final Button editButton;
    // dirty flags
    private long mDirtyFlags = -1L;
    // value effects
    private Function0Impl popupGuideDismissedEffect;
    private Function0Impl1 guideHiddenEffect;
    // click listeners
    private final View.OnClickListener navigationClickListener;
    private final View.OnClickListener editClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, indexes 0 to 9, that the
     * private constructor casts into typed views.
     */
    public ViewEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange. The
        // bindings indexes passed here must agree with the layout: slot 0 is the root
        // ConstraintLayout, slot 1 the toolbar and slot 2 the guide card.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
        );
        // Each bound view's layout tag is cleared now that the view is held in a field.
        this.advancedEq.setTag(null);
        this.customEqEdit.setTag(null);
        this.eqPresets.setTag(null);
        this.equalizerLayout.setTag(null);
        this.guideCard.setTag(null);
        this.editNoteView = (android.widget.TextView) bindings[5];
        this.editNoteView.setTag(null);
        this.editButton = (android.widget.Button) bindings[6];
        this.editButton.setTag(null);
        this.toolbar.setTag(null);
        // Associates the root view with this binding so DataBindingUtil can find the binding from
        // the view later.
        setRootTag(root);
        // listeners
        this.navigationClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        this.editClickListener = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Starts with only the invalidateAll bit so the first pass runs every group, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every group mask (0xc1, 0xc2, 0xc4 and
                // so on), so any bits already pending are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a field change, a new model or
            // a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id leaves state untouched and
        // returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.equalizer.EqualizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.equalizer.EqualizerViewModel ViewModel) {
        // The field is assigned before the bit is set so the next executeBindings reads the new
        // model. Bit 0x40 is in every group mask, so a new model re-reads every observable and
        // re-registers each one through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration. Slots
        // 0 to 5 map to dirty bits 0x1 to 0x20; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditButtonText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelHidePopupGuide((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEditLayoutVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPopupGuideVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEditNoteText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelEditButtonStyle((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditButtonText(ObservableField ViewModelEditButtonText, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is what ObservableField and
        // ObservableBoolean report on set. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHidePopupGuide(ObservableBoolean ViewModelHidePopupGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditLayoutVisible(ObservableBoolean ViewModelEditLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopupGuideVisible(ObservableBoolean ViewModelPopupGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditNoteText(ObservableField ViewModelEditNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditButtonStyle(ObservableField ViewModelEditButtonStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is swapped out under the lock so that changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField viewModelEditButtonText = null;
        java.lang.String viewModelEditButtonTextGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelAdvancedEqualizerViewModelPopupGuideDismissedEffect = null;
        boolean viewModelHidePopupGuideGet = false;
        com.britetix.moments.ui.equalizer.EqualizerViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGuideHiddenEffect = null;
        androidx.databinding.ObservableBoolean viewModelHidePopupGuide = null;
        ObservableField viewModelEditNoteText = null;
        boolean viewModelEditLayoutVisibleGet = false;
        boolean viewModelPopupGuideVisibleGet = false;
        java.lang.String viewModelEditNoteTextGet = null;
        androidx.databinding.ObservableBoolean viewModelPopupGuideVisible = null;
        androidx.databinding.ObservableBoolean viewModelEditLayoutVisible = null;
        AdvancedEqualizerViewModel viewModelAdvancedEqualizerViewModel = null;
        com.britetix.moments.ui.home.discoverpage.ButtonStyle viewModelEditButtonStyleGet = null;
        int viewModelPopupGuideVisibleViewGONEViewVISIBLE = 0;
        com.britetix.moments.ui.equalizer.presets.EqualizerPresetsViewModel viewModelEqPresetsViewModel = null;
        ObservableField viewModelEditButtonStyle = null;

        // 0xff covers bits 0 to 7; with none of them set, every read is skipped and every view
        // update below is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {



                // 0xc1 is 0x80, 0x40 and 0x01: full invalidate, new model, or the editButtonText
                // observable fired. For example, editButtonText.set sets only 0x1, so this read
                // and the editButton setText below run while the other groups stay idle.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read ViewModel.editButtonText
                        viewModelEditButtonText = (viewModel != null) ? viewModel.getEditButtonText() : null;
                    // Runs even when the observable is null, so a listener on a previous model's
                    // field is replaced and slot 0 stops reporting that field's changes.
                    updateRegistration(0, viewModelEditButtonText);


                    if (viewModelEditButtonText != null) {
                            // read ViewModel.editButtonText.get()
                            viewModelEditButtonTextGet = (String) viewModelEditButtonText.get();
                    }
                }
                // 0xc0 has no observable bit: the nested view models and the swipe callback are
                // re-read only when the model is replaced or everything is invalidated. setValue
                // returns null for a null model, so the adapter receives a null callback rather
                // than an empty holder.
                if ((dirtyFlags & 0xc0L) != 0) {
                        // read ViewModel.getAdvancedEqualizerViewModel()
                        viewModelAdvancedEqualizerViewModel = (viewModel != null) ? viewModel.getAdvancedEqualizerViewModel() : null;
                        // create or reuse the popup guide dismissed callback for viewModel
                        viewModelAdvancedEqualizerViewModelPopupGuideDismissedEffect = ((viewModel) == null) ? null : (popupGuideDismissedEffect != null) ? popupGuideDismissedEffect.setValue(viewModel)
                        : (popupGuideDismissedEffect = new Function0Impl()).setValue(viewModel);
                        // read ViewModel.getEqPresetsViewModel()
                        viewModelEqPresetsViewModel = (viewModel != null) ? viewModel.getEqPresetsViewModel() : null;
                }
                // The guide-hidden callback is refreshed whenever hidePopupGuide is re-read, so
                // bindHideCard always gets the holder for the current model.
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read ViewModel.hidePopupGuide
                        viewModelHidePopupGuide = (viewModel != null) ? viewModel.getHidePopupGuide() : null;
                    // create or reuse the guide hidden callback for viewModel
                    viewModelGuideHiddenEffect = ((viewModel) == null) ? null :
                    (guideHiddenEffect != null) ? guideHiddenEffect.setValue(viewModel) :
                            (guideHiddenEffect = new Function0Impl1()).setValue(viewModel);
                    updateRegistration(1, viewModelHidePopupGuide);


                    if (viewModelHidePopupGuide != null) {
                            // read ViewModel.hidePopupGuide.get()
                            viewModelHidePopupGuideGet = viewModelHidePopupGuide.get();
                    }
                }
                // A null model or a null observable leaves the flag false, so the edit panel is
                // bound as not visible.
                if ((dirtyFlags & 0xc4L) != 0) {
                        // read ViewModel.editLayoutVisible
                        viewModelEditLayoutVisible = (viewModel != null) ? viewModel.getEditLayoutVisible() : null;
                    updateRegistration(2, viewModelEditLayoutVisible);


                    if (viewModelEditLayoutVisible != null) {
                            // read ViewModel.editLayoutVisible.get()
                            viewModelEditLayoutVisibleGet = viewModelEditLayoutVisible.get();
                    }
                }
                // popupGuideVisible true maps to View.VISIBLE and false, including a null model,
                // maps to View.GONE. For example, set(false) sets 0x8, and this pass hides the
                // guide card.
                if ((dirtyFlags & 0xc8L) != 0) {
                        // read ViewModel.popupGuideVisible
                        viewModelPopupGuideVisible = (viewModel != null) ? viewModel.getPopupGuideVisible() : null;
                    updateRegistration(3, viewModelPopupGuideVisible);


                    if((dirtyFlags & 0xc8L) != 0) {
                        if (viewModelPopupGuideVisible != null) {
                            // read ViewModel.popupGuideVisible.get()
                            viewModelPopupGuideVisibleGet = viewModelPopupGuideVisible.get();
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(viewModelPopupGuideVisibleGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read ViewModel.popupGuideVisible.get() ? View.VISIBLE : View.GONE
                        viewModelPopupGuideVisibleViewGONEViewVISIBLE = ((viewModelPopupGuideVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // A missing model or observable leaves the note text null, and null is what
                // setText receives.
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read ViewModel.editNoteText
                        viewModelEditNoteText = (viewModel != null) ? viewModel.getEditNoteText() : null;
                    updateRegistration(4, viewModelEditNoteText);


                    if (viewModelEditNoteText != null) {
                            // read ViewModel.editNoteText.get()
                            viewModelEditNoteTextGet = (String) viewModelEditNoteText.get();
                    }
                }
                // editButtonStyle is read only when its own bit, a new model, or a full invalidate
                // is set; a null style is passed through to bindButtonStyle.
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read ViewModel.editButtonStyle
                        viewModelEditButtonStyle = (viewModel != null) ? viewModel.getEditButtonStyle() : null;
                    updateRegistration(5, viewModelEditButtonStyle);


                    if (viewModelEditButtonStyle != null) {
                            // read ViewModel.editButtonStyle.get()
                            viewModelEditButtonStyleGet = (ButtonStyle) viewModelEditButtonStyle.get();
                    }
                }
        }
        // Each view update below uses the same mask as its read above, so a view is written only
        // in a pass that computed its value.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.advancedEq, viewModelAdvancedEqualizerViewModel);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.eqPresets, viewModelEqPresetsViewModel);
            // The swipe callback ends up calling onPopupGuideDismissed on the model it was built
            // for.
            com.britetix.moments.ui.bindings.CardViewBindings.bindOnSwipeListener(this.guideCard, viewModelAdvancedEqualizerViewModelPopupGuideDismissedEffect);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.britetix.moments.ui.bindings.LinearLayoutBindings.bindVisible(this.customEqEdit, viewModelEditLayoutVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                this.guideCard.setVisibility(viewModelPopupGuideVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The hide flag and its callback travel together, so the adapter never gets a callback
            // built for a different model than the flag.
            com.britetix.moments.ui.bindings.CardViewBindings.bindHideCard(this.guideCard, viewModelHidePopupGuideGet, viewModelGuideHiddenEffect);
        }
        // Runs only on invalidateAll, not on a new model: the click listeners read mViewModel at
        // click time, so they never need rebinding.
        if ((dirtyFlags & 0x80L) != 0) {

            com.britetix.moments.ui.bindings.CardViewBindings.bindWiggle(this.guideCard, true, null);
            this.editButton.setOnClickListener(this.editClickListener);
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, this.navigationClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNoteView, viewModelEditNoteTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, viewModelEditButtonTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.britetix.moments.ui.bindings.ButtonBindings.bindButtonStyle(this.editButton, viewModelEditButtonStyleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // sourceId is the id each listener was built with: 1 for toolbar navigation, 2 for the edit
    // button.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            com.britetix.moments.ui.equalizer.EqualizerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A tap that arrives while no model is set is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



        viewModel.onNavigationIconClicked();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.britetix.moments.ui.equalizer.EqualizerViewModel viewModel = mViewModel;


            // The edit button tap does nothing until a model is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




        viewModel.onEditClicked();
            }
            break;
        }
    }
    }

    /**
     * Adapts onPopupGuideDismissed to a Kotlin Function0 for the swipe adapter. invoke assumes
     * setValue was last given a non-null model; executeBindings only hands the holder out in that
     * case.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit> {
        private EqualizerViewModel value;

        @Nullable
        @Override
        public Unit invoke() {
            value.onPopupGuideDismissed();
            return null;
        }

        /**
         * Returns null for a null model so the caller can use the result directly as the callback
         * to bind.
         */
        public Function0Impl setValue(EqualizerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Adapts onGuideHidden to a Kotlin Function0 for bindHideCard. It is rebound through setValue
     * on each pass that re-reads hidePopupGuide.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<Unit> {
        private EqualizerViewModel value;

        @Nullable
        @Override
        public Unit invoke() {
            value.onGuideHidden();
            return null;
        }

        /**
         * The same null rule as Function0Impl: a null model produces a null callback instead of a
         * holder that would fail on invoke.
         */
        public Function0Impl1 setValue(EqualizerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.editButtonText
        flag 1 (0x2L): viewModel.hidePopupGuide
        flag 2 (0x4L): viewModel.editLayoutVisible
        flag 3 (0x8L): viewModel.popupGuideVisible
        flag 4 (0x10L): viewModel.editNoteText
        flag 5 (0x20L): viewModel.editButtonStyle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewModel.popupGuideVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.popupGuideVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
