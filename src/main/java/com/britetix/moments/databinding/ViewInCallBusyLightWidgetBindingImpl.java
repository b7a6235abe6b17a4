/*
 * Concrete widget binding that passes the widget view model's nested InCallBusyLightViewModel to
 * the root FrameLayout through FrameLayoutBindings.bindViewModel. Only two flags exist: 0x1 from
 * setViewModel and 0x2 from invalidateAll. No observables are registered, so onFieldChange always
 * returns false. widgetViewModel is read again only when the view model is replaced or everything
 * is invalidated. executeBindings takes and clears the flags under the lock and then binds.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightWidgetViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewInCallBusyLightWidgetBindingImpl extends ViewInCallBusyLightWidgetBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final FrameLayout mboundView0;

	public ViewInCallBusyLightWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 1 slot here: the root FrameLayout at index 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ViewInCallBusyLightWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observable slots, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0
			);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 lies inside the 0x3 mask, so a full invalidate always reruns bindViewModel.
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 4 is the viewModel variable; other ids are ignored and reported as false.
		if (4 == variableId) {
			setViewModel((InCallBusyLightWidgetViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable InCallBusyLightWidgetViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is registered, so no field change ever needs a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Stays null when no view model is bound, so bindViewModel then receives null.
		com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightViewModel viewModelWidgetViewModel = null;
		com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightWidgetViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x3L) != 0) {


			// Same mask as the outer check, so this always holds inside it.
			if ((dirtyFlags & 0x3L) != 0) {

					if (viewModel != null) {
						// read viewModel.widgetViewModel
						viewModelWidgetViewModel = viewModel.getWidgetViewModel();
					}
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Runs on either flag, which means a new view model or a full invalidate.
			FrameLayoutBindings.bindViewModel(this.mboundView0, viewModelWidgetViewModel);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
		flag mapping end*/
}
