/*
 * Keeps an onboarding chapter screen in step with a ChapterListViewViewModel: the title text, an
 * image loaded from a URL string, a recycler list, and skip, done and explore buttons whose
 * visibility and label follow observable booleans. setViewModel, invalidateAll and the
 * per-observable change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads just the view-model properties whose
 * bits are set, re-registers change listeners on them and pushes the values to the views. Button
 * clicks come back through three OnClickListener objects, numbered 1 to 3, into
 * _internalCallbackOnClick, which forwards to the current view model when one is set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Implements OnClickListener.Listener so the three click listeners built in the constructor report
 * back here with their numeric id instead of each holding its own logic.
 */
public class ViewOnboardingChapterBindingImpl extends ViewOnboardingChapterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // chapterListLayout and gradientBackground have ids but nothing bound to them, so
        // mapBindings stores them in slots 8 and 9 of the ten-slot bindings array; executeBindings
        // never touches either view.
        sViewsWithIds.put(R.id.chapterListLayout, 8);
        sViewsWithIds.put(R.id.gradientBackground, 9);
    }
    // views
    @NonNull
    private final View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    /**
     * Listener with id 1; executeBindings attaches it to skipButton, and a click reaches
     * onSkipClicked on the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    /**
     * Listener with id 3, attached to exploreButton; what its click does depends on
     * showDoneVPButton at the moment of the click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback171;

    /**
     * mapBindings walks the inflated tree under root and returns an array of ten views, slots 0 to
     * 9, which the private constructor then splits into fields.
     */
    public ViewOnboardingChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewOnboardingChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // The 7 passed up is the number of observable slots this binding can register, matching
        // localFieldId 0 to 6 in onFieldChange and the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is set to null, and setRootTag then attaches this binding to the
        // root view.
        this.doneButton.setTag(null);
        this.exploreButton.setTag(null);
        this.imageview.setTag(null);
        this.listView.setTag(null);
        // The view in slot 5 has no public field; it is kept here only because executeBindings
        // gives it the same visibility as doneButton.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.scrollView.setTag(null);
        this.skipButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 skip, 2
        // done, 3 explore, as wired in executeBindings.
        mCallback169 = new OnClickListener(this, 1);
        mCallback171 = new OnClickListener(this, 3);
        // Ends with a full invalidation so the first executeBindings pass attaches the click
        // listeners and reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is contained in every mask executeBindings tests
                // (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0 and the listener check), so any
                // bits already pending are covered.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings copies and zeroes
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this layout accepts; for any other id nothing is stored
        // and false tells the caller the variable was not used here.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel ViewModel) {
        // A null view model is accepted; executeBindings then uses defaults: null title and image
        // URL, the explore string on exploreButton, null list inputs, and the skip, done and
        // explore buttons GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 means the whole view model changed; every property mask includes it, so the
            // next pass re-reads all seven properties, but click listeners are not reattached
            // because that check tests 0x100 only.
            mDirtyFlags |= 0x80L;
        }
        // Reports the change of variable id 4 to anything observing this binding itself.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and slot
        // n owns dirty bit 1 << n; for example the title observable registered in slot 5 sets 0x20
        // when it changes. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDoneVPButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDoneButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSkipButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowExploreVPButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler here has one shape: fieldId 0 is the whole-object change id, so it
     * sets the slot's bit and returns true, which makes the base class request a rebind; any other
     * fieldId changes nothing and returns false.
     */
    private boolean onChangeViewModelShowDoneVPButton(androidx.databinding.ObservableBoolean ViewModelShowDoneVPButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDoneButton(androidx.databinding.ObservableBoolean ViewModelShowDoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceImage(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSkipButton(androidx.databinding.ObservableBoolean ViewModelShowSkipButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowExploreVPButton(androidx.databinding.ObservableBoolean ViewModelShowExploreVPButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls only under mask 0x1c0, so a list change re-reads itemBinding, adapter and
     * items and resets the RecyclerView adapter without touching the other views.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and schedules another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        // mViewModel is read once into a local so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelShowSkipButton = null;
        int ViewModelShowSkipButtonGetBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelShowSkipButtonGet = false;
        androidx.databinding.ObservableBoolean ViewModelShowDoneVPButton = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceImage = null;
        java.lang.String javaLangStringViewModelShowDoneVPButtonGetStringSetupWelcomeBtnDoneViewModelShowExploreVPButtonGetStringSetupWelcomeBtnExplore = null;
        androidx.databinding.ObservableBoolean ViewModelShowDoneButton = null;
        int ViewModelShowDoneButtonGetBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelShowExploreVPButton = null;
        java.lang.String javaLangStringViewModelDeviceImageGet = null;
        int ViewModelShowExploreVPButtonGetBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelShowExploreVPButtonGet = false;
        androidx.databinding.ObservableList ViewModelItems = null;
        boolean viewModelShowDoneVPButtonGet = false;
        boolean viewModelShowDoneButtonGet = false;
        com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter<com.britetix.moments.ui.onboarding.chapterlistview.ChapterListItemViewModel> viewModelAdapter = null;
        ItemBinding viewModelItemBinding = null;

        // 0x1ff covers bits 0 to 8, that is every observable, the view model and the
        // full-invalidate bit; only the showDoneVPButton block sits inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is bit 0 (showDoneVPButton), bit 7 (view model) and bit 8 (full
                // invalidate); each later block uses the same pattern with its own low bit, e.g.
                // 0x182 for showDoneButton.
                if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDoneVPButton
                        ViewModelShowDoneVPButton = viewModel.getShowDoneVPButton();
                    }
                    // Points listener slot 0 at the current observable so later changes to it
                    // reach onFieldChange; a null observable leaves nothing to listen to in that
                    // slot.
                    updateRegistration(0, ViewModelShowDoneVPButton);


                    // The explore button's text follows showDoneVPButton, not showExploreVPButton:
                    // true gives setup_welcome_btn_done, false gives setup_welcome_btn_explore,
                    // and a null view model or observable counts as false.
                    if(ViewModelShowDoneVPButton != null) {
                        // read viewModel.showDoneVPButton.get()
                        viewModelShowDoneVPButtonGet = ViewModelShowDoneVPButton.get();
                    }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelShowDoneVPButtonGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.showDoneVPButton.get() ? @string/setup_welcome_btn_done : @string/setup_welcome_btn_explore
                    javaLangStringViewModelShowDoneVPButtonGetStringSetupWelcomeBtnDoneViewModelShowExploreVPButtonGetStringSetupWelcomeBtnExplore = viewModelShowDoneVPButtonGet ? exploreButton.getResources().getString(R.string.setup_welcome_btn_done) : exploreButton.getResources().getString(R.string.setup_welcome_btn_explore);
                }
        }
        // Bits 0x182 drive one visibility used for both doneButton and the slot-5 view: VISIBLE
        // when showDoneButton is true, GONE when it is false or unavailable.
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showDoneButton
                    ViewModelShowDoneButton = viewModel.getShowDoneButton();
                }
                updateRegistration(1, ViewModelShowDoneButton);


                if(ViewModelShowDoneButton != null) {
                    // read viewModel.showDoneButton.get()
                    viewModelShowDoneButtonGet = ViewModelShowDoneButton.get();
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelShowDoneButtonGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.showDoneButton.get() ? View.VISIBLE : View.GONE
                ViewModelShowDoneButtonGetBooleanViewVISIBLEViewGONE = viewModelShowDoneButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // itemBinding, adapter and items are read together because setAdapter needs all three;
        // only items is observable, in slot 6, while itemBinding and adapter are re-read only with
        // a new view model, a full invalidation or a list change.
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    ViewModelItems = viewModel.getItems();
                }
                updateRegistration(6, ViewModelItems);
        }
        // deviceImage may hold null, and a null view model or observable also yields null; that
        // value goes straight to bindImageFromURL.
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceImage
                    ViewModelDeviceImage = viewModel.getDeviceImage();
                }
                updateRegistration(2, ViewModelDeviceImage);


                if (ViewModelDeviceImage != null) {
                    // read viewModel.deviceImage.get()
                    javaLangStringViewModelDeviceImageGet = ViewModelDeviceImage.get();
                }
        }
        // VISIBLE only when showSkipButton is true, otherwise GONE.
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showSkipButton
                    ViewModelShowSkipButton = viewModel.getShowSkipButton();
                }
                updateRegistration(3, ViewModelShowSkipButton);


                if(ViewModelShowSkipButton != null) {
                    // read viewModel.showSkipButton.get()
                    viewModelShowSkipButtonGet = ViewModelShowSkipButton.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelShowSkipButtonGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.showSkipButton.get() ? View.VISIBLE : View.GONE
                ViewModelShowSkipButtonGetBooleanViewVISIBLEViewGONE = viewModelShowSkipButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // showExploreVPButton controls only whether exploreButton is shown; its label and click
        // action follow showDoneVPButton.
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showExploreVPButton
                    ViewModelShowExploreVPButton = viewModel.getShowExploreVPButton();
                }
                updateRegistration(4, ViewModelShowExploreVPButton);


                if(ViewModelShowExploreVPButton != null) {
                    // read viewModel.showExploreVPButton.get()
                    viewModelShowExploreVPButtonGet = ViewModelShowExploreVPButton.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelShowExploreVPButtonGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.showExploreVPButton.get() ? View.VISIBLE : View.GONE
                ViewModelShowExploreVPButtonGetBooleanViewVISIBLEViewGONE = viewModelShowExploreVPButtonGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getTitle();
                }
                updateRegistration(5, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.title.get()
                    javaLangStringViewModelTitleGet = ViewModelTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on full invalidation: each one looks up mViewModel at
            // click time, so replacing the view model does not require attaching them again.
            this.doneButton.setOnClickListener(mCallback170);
            this.exploreButton.setOnClickListener(mCallback171);
            this.skipButton.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.doneButton.setVisibility(ViewModelShowDoneButtonGetBooleanViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(ViewModelShowDoneButtonGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.exploreButton, javaLangStringViewModelShowDoneVPButtonGetStringSetupWelcomeBtnDoneViewModelShowExploreVPButtonGetStringSetupWelcomeBtnExplore);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.exploreButton.setVisibility(ViewModelShowExploreVPButtonGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs whenever 0x184 is set, including a full invalidation, with the current string,
            // which can be null.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.imageview, javaLangStringViewModelDeviceImageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The view model's own ResourcableAdapter is passed along with itemBinding and items;
            // with a null view model all three are null.
            BindingRecyclerViewAdapters.setAdapter(this.listView, viewModelItemBinding, ViewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.skipButton.setVisibility(ViewModelShowSkipButtonGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.title, javaLangStringViewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with; with no view model set, any
        // click is ignored.
        switch(sourceId) {
            // Id 2 is doneButton.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.openHomeScreen()
                    viewModel.openHomeScreen();
                }
                break;
            }
            // Id 1 is skipButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onSkipClicked()
                    viewModel.onSkipClicked();
                }
                break;
            }
            // Id 3 is exploreButton: it reads showDoneVPButton again at click time, the same flag
            // that chose its label, so a Done label leads to openHomeScreen and an explore label
            // to onButtonClicked; a null observable does nothing.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.onboarding.chapterlistview.ChapterListViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.showDoneVPButton
                androidx.databinding.ObservableBoolean viewModelShowDoneVPButton = null;
                // viewModel.showDoneVPButton.get()
                boolean viewModelShowDoneVPButtonGet = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (viewModelJavaLangObjectNull) {
                        viewModelShowDoneVPButton = viewModel.getShowDoneVPButton();

                        if (viewModelShowDoneVPButton != null) {
                            viewModelShowDoneVPButtonGet = viewModelShowDoneVPButton.get();
                            if (viewModelShowDoneVPButtonGet) {
                                // viewModel.openHomeScreen()
                                viewModel.openHomeScreen();
                            }
                            else {
                                // viewModel.onButtonClicked()
                                viewModel.onButtonClicked();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDoneVPButton
        flag 1 (0x2L): viewModel.showDoneButton
        flag 2 (0x4L): viewModel.deviceImage
        flag 3 (0x8L): viewModel.showSkipButton
        flag 4 (0x10L): viewModel.showExploreVPButton
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.items
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showExploreVPButton.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showExploreVPButton.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showSkipButton.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showSkipButton.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showDoneButton.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showDoneButton.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.showDoneVPButton.get() ? @string/setup_welcome_btn_done : @string/setup_welcome_btn_explore
        flag 16 (0x10000L): viewModel.showDoneVPButton.get() ? @string/setup_welcome_btn_done : @string/setup_welcome_btn_explore
    flag mapping end*/
}
