/*
 * Concrete binding that maps MyVoiceInACallViewModel state onto the header, the separator and
 * three frames. Pending work sits in the mDirtyFlags bit mask: 0x1 marks an automatic volume flag
 * change, 0x2 a side tone flag change, 0x4 a new view model and 0x8 a full invalidate.
 * executeBindings takes and clears the mask under the lock, refreshes both observer registrations
 * and computes visibilities. Each view is touched only when its mask matches the pending bits. The
 * three child view models are passed to their frames only when the view model itself changes or
 * everything is invalidated.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.MyVoiceInACallViewModel;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ViewMyVoiceInACallSettingBindingImpl extends ViewMyVoiceInACallSettingBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final ConstraintLayout mboundView0;

	/**
	 * mapBindings returns 6 views: 0 is the root, 1 the header, 2 the quick access frame, 3 the
	 * side tone frame, 4 the separator and 5 the automatic volume frame.
	 */
	public ViewMyVoiceInACallSettingBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ViewMyVoiceInACallSettingBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Two observable slots: 0 holds the automatic volume flag and 1 holds the side tone flag.
		// The bindings indexes are reordered here to match the constructor's parameter order.
		super(bindingComponent, root, 2
				, (android.widget.FrameLayout) bindings[5]
				, (android.widget.TextView) bindings[1]
				, (android.widget.FrameLayout) bindings[2]
				, (android.view.View) bindings[4]
				, (android.widget.FrameLayout) bindings[3]
		);
		// The mapped views' tags are cleared; the root keeps its tag through setRootTag.
		this.automaticVolumeAdjustmentViewModel.setTag(null);
		this.headerText.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
		this.mboundView0.setTag(null);
		this.quickAccessToCallSettingsViewModelLayout.setTag(null);
		this.separatorMyVoiceInACall.setTag(null);
		this.sideToneViewModel.setTag(null);
		setRootTag(root);
		// Queues the first full bind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 lies inside every mask that executeBindings tests (0xc, 0xd, 0xe, 0xf), so this
			// assignment forces every view to update.
			mDirtyFlags = 0x8L;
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
		// Id 4 is the view model variable, as announced by setViewModel; any other id returns
		// false and is ignored.
		if (4 == variableId) {
			setViewModel((MyVoiceInACallViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(MyVoiceInACallViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// The OR keeps any flag bits that are still pending.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot ids match the updateRegistration calls in executeBindings: 0 is the automatic
		// volume flag and 1 is the side tone flag.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelAutomaticVolumeAdjustmentSupported((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelSideToneFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelAutomaticVolumeAdjustmentSupported(
			androidx.databinding.ObservableBoolean ViewModelAutomaticVolumeAdjustmentSupported,
			int fieldId) {
		// Only fieldId 0 marks bit 0x1 and returns true.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSideToneFeatureSupported(
			androidx.databinding.ObservableBoolean ViewModelSideToneFeatureSupported, int fieldId) {
		// The same rule for the side tone flag, which marks bit 0x2.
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
		// Copy and clear happen together, so changes during the pass set new bits and schedule
		// another run.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelGetAutomaticVolumeAdjustmentSupportedJavaLangObjectNullViewModelAutomaticVolumeAdjustmentSupported = false;
		boolean viewModelGetSideToneFeatureSupportedJavaLangObjectNullViewModelSideToneFeatureSupported = false;
		int sideToneVisible = 0;
		int automaticAdjustmentVisible = 0;
		com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.quickaccesstocallsettings.QuickAccessToCallSettingsViewModel viewModelGetQuickAccessToCallSettingsViewModel = null;
		com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.automaticvolumeadjustment.AutomaticVolumeAdjustmentViewModel viewModelGetAutomaticVolumeAdjustmentViewModel = null;
		int androidxDatabindingViewDatabindingEmptyDirtyFlags = 0;
		com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.MyVoiceInACallViewModel viewModel = mViewModel;
		boolean androidxDatabindingViewDatabindingEmptyDirtyFlags1 = false;
		com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel viewModelGetSideToneViewModel = null;
		androidx.databinding.ObservableBoolean viewModelAutomaticVolumeAdjustmentSupported = null;
		androidx.databinding.ObservableBoolean viewModelSideToneFeatureSupported = null;

		if ((dirtyFlags & 0xfL) != 0) {


			// The child view models are read only for bits 0x4 or 0x8. A flag change alone leaves
			// them null here, but they are not applied in that case either.
			if ((dirtyFlags & 0xcL) != 0) {

					if (viewModel != null) {
						// read viewModel.getAutomaticVolumeAdjustmentViewModel()
						viewModelGetAutomaticVolumeAdjustmentViewModel = viewModel.getAutomaticVolumeAdjustmentViewModel();
						// read viewModel.getQuickAccessToCallSettingsViewModel()
						viewModelGetQuickAccessToCallSettingsViewModel = viewModel.getQuickAccessToCallSettingsViewModel();
						// read viewModel.getSideToneViewModel()
						viewModelGetSideToneViewModel = viewModel.getSideToneViewModel();
					}
			}

				// Both flags are read whenever any bit is pending, even if only one changed, so
				// both registrations are refreshed every pass.
				if (viewModel != null) {
					// read viewModel.automaticVolumeAdjustmentSupported
					viewModelAutomaticVolumeAdjustmentSupported = viewModel.getAutomaticVolumeAdjustmentSupported();
					// read viewModel.sideToneFeatureSupported
					viewModelSideToneFeatureSupported = viewModel.getSideToneFeatureSupported();
				}
				// Re-points each slot at the current ObservableBoolean. With a null view model,
				// both get null and both flags read as false.
				updateRegistration(0, viewModelAutomaticVolumeAdjustmentSupported);
				updateRegistration(1, viewModelSideToneFeatureSupported);

				// read viewModel.getAutomaticVolumeAdjustmentSupported().get()
				viewModelGetAutomaticVolumeAdjustmentSupportedJavaLangObjectNullViewModelAutomaticVolumeAdjustmentSupported = (viewModelAutomaticVolumeAdjustmentSupported != null) ? viewModelAutomaticVolumeAdjustmentSupported.get() : false;
			if((dirtyFlags & 0xdL) != 0) {
				if(viewModelGetAutomaticVolumeAdjustmentSupportedJavaLangObjectNullViewModelAutomaticVolumeAdjustmentSupported) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}

				// read viewModel.getSideToneFeatureSupported().get()
				viewModelGetSideToneFeatureSupportedJavaLangObjectNullViewModelSideToneFeatureSupported = (viewModelSideToneFeatureSupported != null) ? viewModelSideToneFeatureSupported.get() : false;
			if((dirtyFlags & 0xeL) != 0) {
				if(viewModelGetSideToneFeatureSupportedJavaLangObjectNullViewModelSideToneFeatureSupported) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			// 0xd covers bits 0x1, 0x4 and 0x8, so a side tone change alone (0x2) leaves the
			// automatic volume frame untouched.
			if((dirtyFlags & 0xdL) != 0) {

					// read viewModel.getAutomaticVolumeAdjustmentSupported().get() ? View.VISIBLE : View.GONE
					automaticAdjustmentVisible = ((viewModelGetAutomaticVolumeAdjustmentSupportedJavaLangObjectNullViewModelAutomaticVolumeAdjustmentSupported) ? (View.VISIBLE) : (View.GONE));
			}
			// 0xf covers every input bit, because the header depends on both flags.
			if((dirtyFlags & 0xfL) != 0) {

					// read viewModel.getAutomaticVolumeAdjustmentSupported().get() | viewModel.getSideToneFeatureSupported().get()
					androidxDatabindingViewDatabindingEmptyDirtyFlags1 = viewModelGetAutomaticVolumeAdjustmentSupportedJavaLangObjectNullViewModelAutomaticVolumeAdjustmentSupported | viewModelGetSideToneFeatureSupportedJavaLangObjectNullViewModelSideToneFeatureSupported;
				if((dirtyFlags & 0xfL) != 0) {
					if(androidxDatabindingViewDatabindingEmptyDirtyFlags1) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}
				// read (viewModel.getAutomaticVolumeAdjustmentSupported().get() | viewModel.getSideToneFeatureSupported().get()) ? View.VISIBLE : View.GONE
				androidxDatabindingViewDatabindingEmptyDirtyFlags = androidxDatabindingViewDatabindingEmptyDirtyFlags1 ? View.VISIBLE : View.GONE;
			}
			// 0xe covers bits 0x2, 0x4 and 0x8, so the side tone frames react to their own flag, a
			// new view model or a full invalidate.
			if((dirtyFlags & 0xeL) != 0) {

					// read viewModel.getSideToneFeatureSupported().get() ? View.VISIBLE : View.GONE
					sideToneVisible = ((viewModelGetSideToneFeatureSupportedJavaLangObjectNullViewModelSideToneFeatureSupported) ? (View.VISIBLE) : (View.GONE));
			}
		}
		// Example: with only bit 0x1 pending, 0x1 & 0xd is nonzero, so this frame's visibility is
		// reapplied.
		if ((dirtyFlags & 0xdL) != 0) {

			this.automaticVolumeAdjustmentViewModel.setVisibility(automaticAdjustmentVisible);
		}
		// With a null view model, each frame receives null.
		if ((dirtyFlags & 0xcL) != 0) {

			FrameLayoutBindings.bindViewModel(this.automaticVolumeAdjustmentViewModel, viewModelGetAutomaticVolumeAdjustmentViewModel);
			FrameLayoutBindings.bindViewModel(this.quickAccessToCallSettingsViewModelLayout, viewModelGetQuickAccessToCallSettingsViewModel);
			FrameLayoutBindings.bindViewModel(this.sideToneViewModel, viewModelGetSideToneViewModel);
		}
		// The header and separator always get the same value.
		if ((dirtyFlags & 0xfL) != 0) {

			this.headerText.setVisibility(androidxDatabindingViewDatabindingEmptyDirtyFlags);
			this.separatorMyVoiceInACall.setVisibility(androidxDatabindingViewDatabindingEmptyDirtyFlags);
		}
		// The quick access frame uses the side tone visibility. Example: side tone false hides
		// both frames even when automatic volume is true.
		if ((dirtyFlags & 0xeL) != 0) {

			this.quickAccessToCallSettingsViewModelLayout.setVisibility(sideToneVisible);
			this.sideToneViewModel.setVisibility(sideToneVisible);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.automaticVolumeAdjustmentSupported
        flag 1 (0x2L): viewModel.sideToneFeatureSupported
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null (invalidate all)
        flag 4 (0x10L): viewModel.automaticVolumeAdjustmentSupported.get() is false
        flag 5 (0x20L): viewModel.automaticVolumeAdjustmentSupported.get() is true
        flag 6 (0x40L): automaticVolumeAdjustmentSupported.get() | sideToneFeatureSupported.get() is false
        flag 7 (0x80L): automaticVolumeAdjustmentSupported.get() | sideToneFeatureSupported.get() is true
        flag 8 (0x100L): viewModel.sideToneFeatureSupported.get() is false
        flag 9 (0x200L): viewModel.sideToneFeatureSupported.get() is true
	flag mapping end*/
}
