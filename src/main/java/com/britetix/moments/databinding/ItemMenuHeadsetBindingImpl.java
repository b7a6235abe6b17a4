/*
 * Binds a HeadsetMenuItemViewModel to the item_menu_headset row: title and description fill two
 * TextViews, loading swaps an icon for a progress bar, and enabled dims the item container.
 * setViewModel and invalidateAll OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and writes the views. No observable fields are
 * registered, and taps on the item container reach _internalCallbackOnClick, which forwards them
 * to the model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMenuHeadsetBindingImpl extends ItemMenuHeadsetBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * navigationIcon is found by its id rather than a binding tag, so this map tells mapBindings
     * to place it at index 6; the tagged views fill indexes 0 to 5, giving the 7 slots requested
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationIcon, 6);
    }
    /**
     * Bit 0x1 marks a new view model, 0x2 a full refresh that also attaches the click listener.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.ProgressBar loadingView;
    // click listener
    private final android.view.View.OnClickListener itemLayoutClickListener;

    public ItemMenuHeadsetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMenuHeadsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings 1, 6, 3 and 2 become the inherited itemLayout, navigationIcon, subTitle and
        // title; navigationIcon gets no setTag call because it was found by id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.loadingView = (android.widget.ProgressBar) bindings[5];
        this.loadingView.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        itemLayoutClickListener = new OnClickListener(this, 1);
        // Setting bit 0x2 here makes the first pass fill every view and attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 4 is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only, so the next pass rewrites the views but leaves the listener alone. A null
     * model shows null texts, shows the icon, hides the progress bar and dims the item to 0.5.
     */
    public void setViewModel(com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Always false, because this layout registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        int iconViewViewGONEViewVISIBLE = 0;
        float itemLayoutAndroidAlpha = 0f;
        boolean viewModelLoading = false;
        boolean viewModelEnabled = false;
        java.lang.String viewModelTitle = null;
        int loadingViewViewVISIBLEViewGONE = 0;

        // Either bit re-reads all four properties, so a lone 0x2 from invalidateAll also refreshes
        // the texts and states.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
            // Worked values: loading true gives the icon GONE and the progress bar VISIBLE, and
            // loading false gives the reverse; enabled false gives alpha 0.5, true gives 1.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.loading ? View.GONE : View.VISIBLE
            iconViewViewGONEViewVISIBLE = (viewModelLoading ? View.GONE : View.VISIBLE);
                // read viewModel.loading ? View.VISIBLE : View.GONE
            loadingViewViewVISIBLEViewGONE = (viewModelLoading ? View.VISIBLE : View.GONE);
                // read viewModel.enabled ? 1f : 0.5f
            itemLayoutAndroidAlpha = (viewModelEnabled ? 1f : 0.5f);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // setAlpha is called only on API 11 and newer, where View.setAlpha exists.
                if (getBuildSdkInt() >= 11) {

                    this.itemLayout.setAlpha(itemLayoutAndroidAlpha);
                }
            this.iconView.setVisibility(iconViewViewGONEViewVISIBLE);
            this.loadingView.setVisibility(loadingViewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subTitle, viewModelDescription);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The listener is attached only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayout.setOnClickListener(itemLayoutClickListener);
        }
    }

    /**
     * There is a single click source, so sourceId is not checked; onClicked runs only when the
     * model read into the local is non-null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClicked();
        }
    }
}
