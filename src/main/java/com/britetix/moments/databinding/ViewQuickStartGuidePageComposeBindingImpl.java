/*
 * Keeps the quick start guide toolbar in sync with its view model. The title follows the model's
 * observable page title, the navigation icon visibility follows its observable back-button flag,
 * and a navigation click calls closeScreen on the model. setViewModel, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and redoes only the view updates whose bits are set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewQuickStartGuidePageComposeBindingImpl extends ViewQuickStartGuidePageComposeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view and compose view are looked up by id into slots 2 and 3; slots 0
        // and 1, the root layout and the toolbar, are filled without this table.
        sViewsWithIds.put(R.id.quickStartGuidePageScrollView, 2);
        sViewsWithIds.put(R.id.composeView, 3);
    }
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    /**
     * Bits are 0x1 for a page title change, 0x2 for a back-button flag change, 0x4 for a replaced
     * view model and 0x8 for a full rebind. The constructor's invalidateAll replaces the all-ones
     * start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewQuickStartGuidePageComposeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewQuickStartGuidePageComposeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.quickStartGuidePageComposeLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 falls inside every mask used in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // Only id 4, the view model, is accepted; any other id is ignored and reported as not set,
        // and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits the title mask (0xd) and the back-button mask (0xe) but not 0x8, so the
            // click listener is not reattached. The callback reads mViewModel at click time, so it
            // still reaches the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the title field and 1
        // for the back-button flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQsgPageTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQsgPageTitle(androidx.databinding.ObservableField<String> ViewModelQsgPageTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an observable reports when it is set; any other
            // id is not tracked and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a change arriving while the views
            // update sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> ViewModelQsgPageTitle = null;
        boolean ViewModelShowBackButtonGet = false;
        java.lang.String viewModelQsgPageTitleGet = null;
        com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelShowBackButton = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the title bit, the view-model bit or the full rebind. For example, a
            // title-only change (flags 0x1) passes this test but fails 0xe, so the back button is
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.qsgPageTitle
                    ViewModelQsgPageTitle = null;
                if (viewModel != null) {
                    // read viewModel.qsgPageTitle
                    ViewModelQsgPageTitle = viewModel.getQsgPageTitle();
                }
                // Moves slot 0's listener to the current observable; passing null when there is no
                // model drops the old registration.
                updateRegistration(0, ViewModelQsgPageTitle);


                if (ViewModelQsgPageTitle != null) {
                    // read viewModel.qsgPageTitle.get()
                    viewModelQsgPageTitleGet = ViewModelQsgPageTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.showBackButton
                    ViewModelShowBackButton = null;
                if (viewModel != null) {
                    // read viewModel.showBackButton
                    ViewModelShowBackButton = viewModel.getShowBackButton();
                }
                updateRegistration(1, ViewModelShowBackButton);


                if (ViewModelShowBackButton != null) {
                    // read viewModel.showBackButton.get()
                    ViewModelShowBackButtonGet = ViewModelShowBackButton.get();
                }
            }
        }
        // Done only on a full rebind, since clickCallback never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(viewModelQsgPageTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model the flag stays false and is passed along with the up-arrow drawable.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, ViewModelShowBackButtonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.quickstartguide.QuickStartGuidePageComposeViewModel viewModel = mViewModel;



        // Looks up the model at click time; with none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.closeScreen();
        }
    }
}
