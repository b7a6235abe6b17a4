/*
 * Concrete binding that copies MySoundSettingViewModel state into the layout. Pending work is kept
 * as a bit mask in mDirtyFlags: setViewModel sets 0x2, a change in the observed
 * mySoundMusicSettingSupported ObservableBoolean sets 0x1, and invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under the object lock. It then re-registers the
 * observer, sets the header's visibility from the supported flag, and passes the music setting
 * child view model to the frame. Every read and write of the mask happens inside
 * synchronized(this).
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ViewMySoundSettingBindingImpl extends ViewMySoundSettingBinding {

	/**
	 * Both are null, so there are no included layouts and no extra id-mapped views; only the
	 * tagged views get mapped.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final ConstraintLayout mboundView0;

	/**
	 * mapBindings returns 3 views: index 0 is the root ConstraintLayout, 1 is the header and 2 is
	 * the frame.
	 */
	public ViewMySoundSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ViewMySoundSettingBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// A local field count of 1 means one observable slot, id 0, which holds the supported
		// flag.
		super(bindingComponent, root, 1
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.TextView) bindings[1]
		);
		// The mapped views' tags are cleared once they are captured; the root keeps its tag
		// through setRootTag.
		this.autoPauseMusicViewModel.setTag(null);
		this.headerText.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, so the views show state before any view model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is a plain assignment rather than an OR. It replaces any pending bits with 0x4,
			// which falls inside both masks that executeBindings tests (0x7 and 0x6), so the next
			// pass redoes everything.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Id 4 is the view model variable, the same id that setViewModel announces. Any other id
		// is ignored and returns false.
		if (4 == variableId) {
			setViewModel((com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(MySoundSettingViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// The OR keeps bits already pending, such as 0x1 from a flag change, so they are not
			// lost before the next pass.
			mDirtyFlags |= 0x2L;
		}
		// Announces the new value under id 4, then schedules executeBindings.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only registered observable; any other slot reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelMySoundMusicSettingSupported((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelMySoundMusicSettingSupported(androidx.databinding.ObservableBoolean ViewModelMySoundMusicSettingSupported, int fieldId) {
		// Only fieldId 0 marks the flag dirty and returns true. Any other id is ignored, so no
		// rebind follows.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The mask is copied and cleared together under the lock, so a change that arrives
			// after this point sets fresh bits and gets another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int androidxDatabindingViewDatabindingEmptyDirtyFlags = 0;
		boolean viewModelGetMySoundMusicSettingSupportedJavaLangObjectNullViewModelMySoundMusicSettingSupported = false;
		com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundMusicSettingViewModel viewModelGetMySoundMusicSettingViewModel = null;
		com.britetix.moments.ui.globalsettings.audioexperience.mysound.MySoundSettingViewModel viewModel = mViewModel;
		androidx.databinding.ObservableBoolean viewModelMySoundMusicSettingSupported = null;

		// Runs if any of bits 0x1, 0x2 or 0x4 is pending.
		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {
					// read viewModel.mySoundMusicSettingSupported
					viewModelMySoundMusicSettingSupported = viewModel.getMySoundMusicSettingSupported();
				}
				// Moves the slot 0 listener onto the current ObservableBoolean, so its later
				// changes reach onFieldChange. With a null view model, null is registered.
				updateRegistration(0, viewModelMySoundMusicSettingSupported);

				// read viewModel.mySoundMusicSettingSupported.get()
				viewModelGetMySoundMusicSettingSupportedJavaLangObjectNullViewModelMySoundMusicSettingSupported = (viewModelMySoundMusicSettingSupported != null) ? viewModelMySoundMusicSettingSupported.get() : false;
			if((dirtyFlags & 0x7L) != 0) {
				if(viewModelGetMySoundMusicSettingSupportedJavaLangObjectNullViewModelMySoundMusicSettingSupported) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// read viewModel.mySoundMusicSettingSupported.get() ? View.VISIBLE : View.GONE
				androidxDatabindingViewDatabindingEmptyDirtyFlags = viewModelGetMySoundMusicSettingSupportedJavaLangObjectNullViewModelMySoundMusicSettingSupported ? View.VISIBLE : View.GONE;

			// The child view model is re-read only for a new view model or a full invalidate
			// (0x6). A flag toggle alone (0x1) skips this read.
			if ((dirtyFlags & 0x6L) != 0) {

					if (viewModel != null) {
						// read viewModel.mySoundMusicSettingViewModel
						viewModelGetMySoundMusicSettingViewModel = viewModel.getMySoundMusicSettingViewModel();
					}
			}
		}
		// With a null view model, bindViewModel receives null.
		if ((dirtyFlags & 0x6L) != 0) {

			FrameLayoutBindings.bindViewModel(this.autoPauseMusicViewModel, viewModelGetMySoundMusicSettingViewModel);
		}
		// Example: when the view model is null or its flag is false, the value is View.GONE and
		// the header is hidden; when the flag is true, the header is VISIBLE.
		if ((dirtyFlags & 0x7L) != 0) {

			this.headerText.setVisibility(androidxDatabindingViewDatabindingEmptyDirtyFlags);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.mySoundMusicSettingSupported
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidate all)
        flag 3 (0x8L): viewModel.mySoundMusicSettingSupported.get() is false
        flag 4 (0x10L): viewModel.mySoundMusicSettingSupported.get() is true
	flag mapping end*/
}
