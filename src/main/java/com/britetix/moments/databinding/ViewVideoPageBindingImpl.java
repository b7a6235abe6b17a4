/*
 * Switches the video page between three panels (nearby-device permission, device list and empty
 * list). Each FrameLayout is shown or hidden by its own ObservableBoolean in VideoPageViewModel,
 * and each panel gets its child view model through FrameLayoutBindings.bindViewModel. The dirty
 * bits are 0x1 empty-list flag, 0x2 permission flag, 0x4 list flag, 0x8 view model and 0x10 full
 * refresh. The three booleans are applied separately, so nothing here makes exactly one panel
 * visible.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("RedundantSuppression")
public class ViewVideoPageBindingImpl extends ViewVideoPageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout mboundView0;

	public ViewVideoPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: the root ConstraintLayout in slot 0 and the three FrameLayouts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ViewVideoPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: slot 1 is the permission panel, slot 3 the
		// content and slot 2 the empty-list panel.
		super(bindingComponent, root, 3, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[2]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.nearbyDevicesPermission.setTag(null);
		this.videoContent.setTag(null);
		this.videoNoContent.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 lies inside 0x18, 0x19, 0x1a and 0x1c, so the first pass sets every visibility
			// and child view model.
			mDirtyFlags = 0x10L;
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
			setViewModel((com.britetix.moments.ui.home.videopage.VideoPageViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.VideoPageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x8 lies in all four masks, so a new view model rebinds the children and re-reads
			// every flag.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// The cases match the registration slots in executeBindings: 0 empty list, 1 permission, 2
		// device list.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelShowEmptyVideoDeviceListScreen((androidx.databinding.ObservableBoolean) object,
						fieldId);
			case 1:
				return onChangeViewModelShowNearbyDevicePermissionScreen((androidx.databinding.ObservableBoolean) object,
						fieldId);
			case 2:
				return onChangeViewModelShowVideoDeviceListScreen((androidx.databinding.ObservableBoolean) object,
						fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelShowEmptyVideoDeviceListScreen(ObservableBoolean ViewModelShowEmptyVideoDeviceListScreen, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelShowNearbyDevicePermissionScreen(ObservableBoolean ViewModelShowNearbyDevicePermissionScreen, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelShowVideoDeviceListScreen(ObservableBoolean ViewModelShowVideoDeviceListScreen, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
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
		com.britetix.moments.ui.home.videopage.VideoPageViewModel viewModel = mViewModel;
		com.britetix.moments.ui.home.videopage.devicelist.VideoDeviceListViewModel viewModelVideoDeviceListViewModel = null;
		com.britetix.moments.ui.home.videopage.devicelist.EmptyVideoDeviceListViewModel viewModelEmptyVideoDeviceListViewModel = null;
		com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel viewModelNearbyDevicesPermissionViewModel = null;
		// androidx.databinding.ObservableBoolean viewModelShowEmptyVideoDeviceListScreen
		androidx.databinding.ObservableBoolean viewModelShowEmptyVideoDeviceListScreen = null;
		// androidx.databinding.ObservableBoolean viewModelShowNearbyDevicePermissionScreen
		androidx.databinding.ObservableBoolean viewModelShowNearbyDevicePermissionScreen = null;
		// androidx.databinding.ObservableBoolean viewModelShowVideoDeviceListScreen
		androidx.databinding.ObservableBoolean viewModelShowVideoDeviceListScreen = null;
		boolean viewModelShowEmptyVideoDeviceListScreenGet = false;
		boolean viewModelShowVideoDeviceListScreenGet = false;
		boolean viewModelShowNearbyDevicePermissionScreenGet = false;

		if ((dirtyFlags & 0x1fL) != 0) {
			// 0x18 is full or view model only. The child view models are not observed, so if
			// VideoPageViewModel starts returning a different child, nothing changes until
			// setViewModel or invalidateAll runs.
			if ((dirtyFlags & 0x18L) != 0) {
				if (viewModel != null) {
					viewModelNearbyDevicesPermissionViewModel = viewModel.getNearbyDevicesPermissionViewModel();
					viewModelEmptyVideoDeviceListViewModel = viewModel.getEmptyVideoDeviceListViewModel();
					viewModelVideoDeviceListViewModel = viewModel.getVideoDeviceListViewModel();
				}
			}
			if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					viewModelShowEmptyVideoDeviceListScreen = viewModel.getShowEmptyVideoDeviceListScreen();
				}
				// Moves the change listener onto the current boolean, or drops it when there is no
				// view model, so only this view model's flags trigger rebinds.
				updateRegistration(0, viewModelShowEmptyVideoDeviceListScreen);
				if (viewModelShowEmptyVideoDeviceListScreen != null) {
					viewModelShowEmptyVideoDeviceListScreenGet = viewModelShowEmptyVideoDeviceListScreen.get();
				}
				if ((dirtyFlags & 0x19L) != 0) {
					if (viewModelShowEmptyVideoDeviceListScreenGet) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (viewModel != null) {
					viewModelShowNearbyDevicePermissionScreen = viewModel.getShowNearbyDevicePermissionScreen();
				}
				updateRegistration(1, viewModelShowNearbyDevicePermissionScreen);
				if (viewModelShowNearbyDevicePermissionScreen != null) {
					viewModelShowNearbyDevicePermissionScreenGet = viewModelShowNearbyDevicePermissionScreen.get();
				}
				if ((dirtyFlags & 0x1aL) != 0) {
					if (viewModelShowNearbyDevicePermissionScreenGet) {
						dirtyFlags |= 0x400L;
					} else {
						dirtyFlags |= 0x200L;
					}
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (viewModel != null) {
					viewModelShowVideoDeviceListScreen = viewModel.getShowVideoDeviceListScreen();
				}
				updateRegistration(2, viewModelShowVideoDeviceListScreen);
				if (viewModelShowVideoDeviceListScreen != null) {
					viewModelShowVideoDeviceListScreenGet = viewModelShowVideoDeviceListScreen.get();
				}
				if ((dirtyFlags & 0x1cL) != 0) {
					if (viewModelShowVideoDeviceListScreenGet) {
						dirtyFlags |= 0x40L;
					} else {
						dirtyFlags |= 0x20L;
					}
				}
			}
		}
		// The starting 0 is used only when the mask below fails, and then setVisibility is skipped
		// anyway.
		int viewModelShowNearbyDevicePermissionScreenJavaLangObjectNullViewVisibleViewGONE = 0;
		if ((dirtyFlags & 0x1aL) != 0) {
			boolean viewModelShowNearbyDevicePermissionScreenJavaLangObjectNull = false;

			// A missing view model or field leaves the flag false, which hides the permission
			// panel.
			viewModelShowNearbyDevicePermissionScreenJavaLangObjectNull = (viewModelShowNearbyDevicePermissionScreenGet) ? (true) : (false);
			if (viewModelShowNearbyDevicePermissionScreenJavaLangObjectNull) {
				viewModelShowNearbyDevicePermissionScreenJavaLangObjectNullViewVisibleViewGONE = View.VISIBLE;
			} else {
				viewModelShowNearbyDevicePermissionScreenJavaLangObjectNullViewVisibleViewGONE = View.GONE;
			}
		}
		int viewModelShowVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = 0;
		if ((dirtyFlags & 0x1cL) != 0) {
			boolean viewModelShowVideoDeviceListScreenJavaLangObjectNull = false;

			viewModelShowVideoDeviceListScreenJavaLangObjectNull = (viewModelShowVideoDeviceListScreenGet) ? (true) : (false);
			if (viewModelShowVideoDeviceListScreenJavaLangObjectNull) {
				viewModelShowVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = View.VISIBLE;
			} else {
				viewModelShowVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = View.GONE;
			}
		}
		int viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = 0;
		if ((dirtyFlags & 0x19L) != 0) {
			boolean viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNull = false;

			viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNull = (viewModelShowEmptyVideoDeviceListScreenGet) ? (true) : (false);
			if (viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNull) {
				viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = View.VISIBLE;
			} else {
				viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE = View.GONE;
			}
		}
		// A permission-flag change (0x2) reaches only this call; the panel keeps its bound child
		// view model.
		if ((dirtyFlags & 0x1aL) != 0) {
			this.nearbyDevicesPermission.setVisibility(viewModelShowNearbyDevicePermissionScreenJavaLangObjectNullViewVisibleViewGONE);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// With no view model, all three calls receive null child view models.
			com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.nearbyDevicesPermission, viewModelNearbyDevicesPermissionViewModel);
			com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.videoContent, viewModelVideoDeviceListViewModel);
			com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.videoNoContent, viewModelEmptyVideoDeviceListViewModel);
		}
		// Example: the list flag turns true, so the flags are 0x4; only the 0x1c blocks run,
		// videoContent becomes VISIBLE, and the other two panels are left as they were.
		if ((dirtyFlags & 0x1cL) != 0) {
			this.videoContent.setVisibility(viewModelShowVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.videoNoContent.setVisibility(viewModelShowEmptyVideoDeviceListScreenJavaLangObjectNullViewVisibleViewGONE);
		}
	}

}
