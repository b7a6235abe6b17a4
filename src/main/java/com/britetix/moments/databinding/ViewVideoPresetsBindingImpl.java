/*
 * Fills a RecyclerView of video presets through BindingRecyclerViewAdapters, using the view
 * model's item binding and DiffObservableList. It also shows or hides the root LinearLayout from
 * an ObservableBoolean. The dirty bits are 0x1 feature flag, 0x2 item list, 0x4 view model and 0x8
 * full refresh, and executeBindings reapplies only the parts whose masks match.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.settings.VideoPresetsViewModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("RedundantSuppression")
public class ViewVideoPresetsBindingImpl extends ViewVideoPresetsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The title and subtitle are found by id but have no bound expression, so the constructor
		// leaves their tags alone.
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.subTitle, 3);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	// variables
	private long mDirtyFlags = -1L;

	public ViewVideoPresetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ViewVideoPresetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 observables: the feature flag in slot 0 and the item list in slot 1.
		super(bindingComponent, root, 2, (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.presetsRecyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 lies in both 0xd and 0xe, so the first pass sets both visibility and the
			// adapter.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setViewModel((VideoPresetsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable VideoPresetsViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x4 lies in both masks, so a new view model rebinds the list and the visibility.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelPresetFeatureEnabled((androidx.databinding.ObservableBoolean) object,
						fieldId);
			case 1:
				return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object,
						fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelPresetFeatureEnabled(ObservableBoolean ViewModelPresetFeatureEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
		// List changes arrive with fieldId 0, so any change to the items marks 0x2.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VideoPresetsViewModel viewModel = mViewModel;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
		ItemBinding viewModelItemBinding = null;
		// androidx.databinding.ObservableBoolean viewModelPresetFeatureEnabled
		androidx.databinding.ObservableBoolean viewModelPresetFeatureEnabled = null;
		boolean viewModelPresetFeatureEnabledGet = false;

		if ((dirtyFlags & 0xfL) != 0) {
			// 0xe is full, view model or items. Example: adding one preset gives flags 0x2, so
			// setAdapter runs again with the same list and item binding while visibility is
			// untouched.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					viewModelItemBinding = viewModel.getItemBinding();
					viewModelItems = viewModel.getItems();
				}
				// Registering the list, or null when there is no view model, is what routes item
				// changes to onFieldChange slot 1.
				updateRegistration(1, viewModelItems);
			}
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					viewModelPresetFeatureEnabled = viewModel.getPresetFeatureEnabled();
				}
				// Moves the change listener onto the current flag, so toggling it sets 0x1 and
				// reruns only the visibility update.
				updateRegistration(0, viewModelPresetFeatureEnabled);
				if (viewModelPresetFeatureEnabled != null) {
					viewModelPresetFeatureEnabledGet = viewModelPresetFeatureEnabled.get();
				}
				if ((dirtyFlags & 0xdL) != 0) {
					if (viewModelPresetFeatureEnabledGet) {
						dirtyFlags |= 0x20L;
					} else {
						dirtyFlags |= 0x10L;
					}
				}
			}
		}
		int viewModelPresetFeatureEnabledJavaLangObjectNullViewVisibleViewGONE = 0;
		// 0xd is full, model and enabled. False or a null model gives View.GONE on the root,
		// hiding the title and subtitle along with the list.
		if ((dirtyFlags & 0xdL) != 0) {
			boolean viewModelPresetFeatureEnabledJavaLangObjectNull = false;

			viewModelPresetFeatureEnabledJavaLangObjectNull = (viewModelPresetFeatureEnabledGet) ? (true) : (false);
			if (viewModelPresetFeatureEnabledJavaLangObjectNull) {
				viewModelPresetFeatureEnabledJavaLangObjectNullViewVisibleViewGONE = View.VISIBLE;
			} else {
				viewModelPresetFeatureEnabledJavaLangObjectNullViewVisibleViewGONE = View.GONE;
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.mboundView0.setVisibility(viewModelPresetFeatureEnabledJavaLangObjectNullViewVisibleViewGONE);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// The trailing four arguments are passed as null; with no view model, the item binding
			// and list are null too.
			BindingRecyclerViewAdapters.setAdapter(this.presetsRecyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
		}
	}

}
