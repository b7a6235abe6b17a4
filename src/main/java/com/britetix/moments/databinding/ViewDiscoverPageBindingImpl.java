/*
 * Binds the discover page layout to a DiscoverPageViewModel through the androidx data binding
 * runtime. Three observable booleans drive two checkboxes and the debug-options visibility, and an
 * observable list feeds the RecyclerView adapter and decides whether the title shows. Five click
 * listeners forward taps back to the view model. Every change (setViewModel, invalidateAll or an
 * onChange handler) only sets bits in mDirtyFlags and asks for a rebind; executeBindings then
 * snapshots and clears those bits and refreshes only the views whose masks match them, as listed
 * in the flag mapping at the end of the class.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.RecyclerViewBindings;
import com.britetix.moments.ui.home.discoverpage.DiscoverPageItems;
import com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Implementing the Listener interface lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ViewDiscoverPageBindingImpl extends ViewDiscoverPageBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CheckBox reappearInSecondsCheckBox;
    private final View.OnClickListener reappearInSecondsCheckBoxListener;
    private final View.OnClickListener reappearInSecondsLayoutListener;
    private final LinearLayout reappearInSecondsLayout;
    private final CheckBox reappearOnceCheckBox;
    private final View.OnClickListener reappearOnceCheckBoxListener;
    private final View.OnClickListener reappearOnceLayoutListener;
    private final LinearLayout reappearOnceLayout;
    private final Button reloadButton;
    private final View.OnClickListener reloadButtonListener;
    private final ConstraintLayout layout;
    private final TextView titleTextView;
    /**
     * Bit set of pending changes, guarded by synchronized(this) in every method after construction
     * because field-change callbacks can arrive while executeBindings is clearing it; bit 0x20
     * means full refresh and is the only bit that attaches the click listeners.
     */
    private long mDirtyFlags;

    static {
        // Both are null: there are no included layouts and no views found by id alone, so
        // mapBindings fills the array from the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewDiscoverPageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array holds nine views, and the private constructor casts each slot to a fixed type,
        // so the layout's tag order and these indices must agree.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ViewDiscoverPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching local ids 0 to 3 used by
        // updateRegistration and onFieldChange; slots 3 and 2 become the inherited debugOptions
        // and discoverPageRecyclerView.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
        );
        // -1 keeps every bit dirty while the fields below are assigned; invalidateAll at the end
        // narrows it to 0x20, which still selects every block in executeBindings.
        this.mDirtyFlags = -1L;
        // The tags were needed only to locate the views, so each is cleared once its view is
        // assigned.
        debugOptions.setTag(null);
        discoverPageRecyclerView.setTag(null);
        layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        titleTextView = (TextView) bindings[1];
        titleTextView.setTag(null);
        reappearOnceLayout = (LinearLayout) bindings[4];
        reappearOnceLayout.setTag(null);
        reappearOnceCheckBox = (CheckBox) bindings[5];
        reappearOnceCheckBox.setTag(null);
        reappearInSecondsLayout = (LinearLayout) bindings[6];
        reappearInSecondsLayout.setTag(null);
        reappearInSecondsCheckBox = (CheckBox) bindings[7];
        reappearInSecondsCheckBox.setTag(null);
        reloadButton = (Button) bindings[8];
        reloadButton.setTag(null);
        setRootTag(root);
        // Source ids: 1 and 2 for the reappear-once row and its checkbox, 3 and 4 for the
        // reappear-in-seconds row and its checkbox, 5 for reload; _internalCallbackOnClick
        // switches on these numbers.
        reappearInSecondsCheckBoxListener = new OnClickListener(this, 4);
        reappearOnceCheckBoxListener = new OnClickListener(this, 2);
        reloadButtonListener = new OnClickListener(this, 5);
        reappearInSecondsLayoutListener = new OnClickListener(this, 3);
        reappearOnceLayoutListener = new OnClickListener(this, 1);
        // Schedules the first full bind, which is when the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because 0x20 alone is enough: every mask tested in
            // executeBindings (0x31, 0x38, 0x32, 0x34, 0x30, 0x20) contains it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller this binding has no such variable.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel ViewModel) {
        // Bit 0x10 is in every data mask (0x31, 0x38, 0x32, 0x34, 0x30) but not in 0x20, so a new
        // view model refreshes all values and observer registrations without reattaching the click
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        // Notifies observers of this binding that id 4 changed, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0
        // shouldReappearInSeconds, 1 showDebugOptions, 2 shouldReappearOnce, 3 the items list.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldReappearInSeconds((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDebugOptions((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShouldReappearOnce((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelItemsItems((DiffObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShouldReappearInSeconds(ObservableBoolean ViewModelShouldReappearInSeconds, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports from set, is acted
        // on; other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 matches only the 0x31 blocks, so just the reappear-in-seconds checkbox is
            // refreshed.
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelShowDebugOptions(ObservableBoolean ViewModelShowDebugOptions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 matches only the 0x32 blocks: debugOptions visibility is recomputed and applied.
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelShouldReappearOnce(ObservableBoolean ViewModelShouldReappearOnce, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x4 matches only the 0x34 blocks: the reappear-once checkbox.
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelItemsItems(DiffObservableList ViewModelItemsItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x8 matches only the 0x38 blocks: the adapter items and the title visibility.
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while views are
            // updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; if it is null, every value keeps its default below:
        // checkboxes unchecked, title and debug options GONE, items null.
        DiscoverPageViewModel viewModel = mViewModel;
        boolean viewModelShouldReappearInSeconds = false;
        int titleVisibility = 0;
        DiffObservableList viewModelItemsItems = null;
        ItemTouchHelper viewModelItemTouchHelper = null;
        ItemBinding viewModelItemBinding = null;
        RecyclerView.ItemDecoration viewModelSpaceDecorator = null;
        boolean viewModelShouldReappearOnce = false;
        int debugOptionsVisibility = 0;
        // 0x3f covers bits 0 to 5; if none is set, no view-model getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelShouldReappearInSecondsGet = viewModel != null ? viewModel.getShouldReappearInSeconds() : null;
                // Registering the current observable, or null, moves the id-0 listener off any
                // earlier instance, so later set calls on this one reach onFieldChange.
                this.updateRegistration(0, viewModelShouldReappearInSecondsGet);
                viewModelShouldReappearInSeconds = viewModelShouldReappearInSecondsGet != null ? viewModelShouldReappearInSecondsGet.get() : false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                DiscoverPageItems viewModelItems = null;
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getItems();
                }
                viewModelItemsItems = viewModelItems != null ? viewModelItems.getItems() : null;
                this.updateRegistration(3, viewModelItemsItems);
                // The title shows only for exactly one item: 1 item gives VISIBLE, while 0, 2 or
                // more, or a null list (counted as 0) give GONE.
                boolean viewModelItemsItemsSize1 = (viewModelItemsItems != null ? viewModelItemsItems.size() : 0) == 1;
                dirtyFlags |= viewModelItemsItemsSize1 ? 0x80L : 0x40L;
                titleVisibility = viewModelItemsItemsSize1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelShowDebugOptionsGet = viewModel != null ? viewModel.getShowDebugOptions() : null;
                this.updateRegistration(1, viewModelShowDebugOptionsGet);
                // A missing view model or observable counts as false, which hides the debug
                // options.
                boolean viewModelShowDebugOptions = viewModelShowDebugOptionsGet != null ? viewModelShowDebugOptionsGet.get() : false;
                dirtyFlags |= viewModelShowDebugOptions ? 0x200L : 0x100L;
                debugOptionsVisibility = viewModelShowDebugOptions ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelShouldReappearOnceGet = viewModel != null ? viewModel.getShouldReappearOnce() : null;
                this.updateRegistration(2, viewModelShouldReappearOnceGet);
                viewModelShouldReappearOnce = viewModelShouldReappearOnceGet != null ? viewModelShouldReappearOnceGet.get() : false;
            }
            // The touch helper and decorator are plain getters with no observer, so they are
            // refetched only on a view-model change or full refresh (bits 0x10 or 0x20).
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelItemTouchHelper = viewModel.getItemTouchHelper();
                viewModelSpaceDecorator = viewModel.getSpaceDecorator();
            }
        }
        // Example: if only showDebugOptions changed, dirtyFlags is 0x2, so only this block and its
        // compute step run; the list, checkboxes and listeners are left alone.
        if ((dirtyFlags & 0x32L) != 0) {
            debugOptions.setVisibility(debugOptionsVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            RecyclerViewBindings.bindDecorator(discoverPageRecyclerView, viewModelSpaceDecorator);
            RecyclerViewBindings.bindItemTouchHelper(discoverPageRecyclerView, viewModelItemTouchHelper);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The four trailing nulls leave the optional adapter, item ids, view-holder factory
            // and differ config unset.
            BindingRecyclerViewAdapters.setAdapter(discoverPageRecyclerView, viewModelItemBinding, viewModelItemsItems, null, null, null, null);
            titleTextView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are fixed objects, so they are attached only on a full refresh; a new
            // view model needs no reattachment because each callback reads mViewModel at click
            // time.
            this.reappearOnceLayout.setOnClickListener(this.reappearOnceLayoutListener);
            this.reappearOnceCheckBox.setOnClickListener(this.reappearOnceCheckBoxListener);
            this.reappearInSecondsLayout.setOnClickListener(this.reappearInSecondsLayoutListener);
            this.reappearInSecondsCheckBox.setOnClickListener(this.reappearInSecondsCheckBoxListener);
            this.reloadButton.setOnClickListener(this.reloadButtonListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The adapter calls setChecked only when the value differs from the current state, so
            // rebinding an unchanged value fires no check-change callback.
            CompoundButtonBindingAdapter.setChecked(reappearOnceCheckBox, viewModelShouldReappearOnce);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(reappearInSecondsCheckBox, viewModelShouldReappearInSeconds);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The row and its checkbox forward to the same view-model method, so ids 1 and 2 act
        // alike, as do 3 and 4. Each case reads mViewModel at click time and does nothing while it
        // is null.
        switch(sourceId) {
            case 1: {
                // viewModel6 = viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModel6 = mViewModel;
                // viewModel6 != null
                if (viewModel6 != null) {
                    // viewModel6.onReappearOnceClicked()
                    viewModel6.onReappearOnceClicked();
                }
                break;
            }
            case 5: {
                // viewModel5 = viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModel5 = mViewModel;
                // viewModel5 != null
                if (viewModel5 != null) {
                    // viewModel5.onReloadDiscoverCardsClicked()
                    viewModel5.onReloadDiscoverCardsClicked();
                }
                break;
            }
            case 2: {
                // viewModel4 = viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModel4 = mViewModel;
                // viewModel4 != null
                if (viewModel4 != null) {
                    // viewModel4.onReappearOnceClicked()
                    viewModel4.onReappearOnceClicked();
                }
                break;
            }
            case 3: {
                // viewModel7 = viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModel7 = mViewModel;
                // viewModel7 != null
                if (viewModel7 != null) {
                    // viewModel7.onReappearInSecondsClicked()
                    viewModel7.onReappearInSecondsClicked();
                }
                break;
            }
            case 4: {
                // viewModel2 = viewModel
                com.britetix.moments.ui.home.discoverpage.DiscoverPageViewModel viewModel2 = mViewModel;
                // viewModel2 != null
                if (viewModel2 != null) {
                    // viewModel2.onReappearInSecondsClicked()
                    viewModel2.onReappearInSecondsClicked();
                }
                break;
            }
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.shouldReappearInSeconds
    //   flag 1 (0x2L): viewModel.showDebugOptions
    //   flag 2 (0x4L): viewModel.shouldReappearOnce
    //   flag 3 (0x8L): viewModel.items.items
    //   flag 4 (0x10L): viewModel
    //   flag 5 (0x20L): null
    //   flag 6 (0x40L): viewModel.items.items.size() != 1
    //   flag 7 (0x80L): viewModel.items.items.size() == 1
    //   flag 8 (0x100L): viewModel.showDebugOptions is false
    //   flag 9 (0x200L): viewModel.showDebugOptions is true
    //  -- end flag mapping
}
