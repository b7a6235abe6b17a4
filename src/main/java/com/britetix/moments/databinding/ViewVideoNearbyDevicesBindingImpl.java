/*
 * Keeps the nearby-devices permission panel in step with its view model. The title, description
 * and button texts come from three ObservableFields, and the two buttons pass clicks to the view
 * model. Setting the view model, or a change in any observed field, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then copies and clears the flags, re-reads only the fields
 * whose bits are set, re-registers those fields and pushes the values to the views. The bits are
 * 0x1 button text, 0x2 header, 0x4 description, 0x8 view model and 0x10 full refresh.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("RedundantSuppression")
public class ViewVideoNearbyDevicesBindingImpl extends ViewVideoNearbyDevicesBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Maps view ids to slots in the array that mapBindings fills; slots 5 and 6 hold views
		// that are found by id but carry no bound expression, so the constructor never clears
		// their tags.
		sViewsWithIds.put(R.id.imageView, 5);
		sViewsWithIds.put(R.id.enablNearbyDevicesScrollview, 6);
	}
	// variables
	private long mDirtyFlags = -1L;
	// OnClickListener
	@Nullable
	private final android.view.View.OnClickListener mCallback238;
	@Nullable
	private final android.view.View.OnClickListener mCallback239;

	public ViewVideoNearbyDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 is the length of the bindings array, covering slots 0 to 6 that the private
		// constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ViewVideoNearbyDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is how many observables this binding can register, matching local field ids 0, 1
		// and 2 in onFieldChange and updateRegistration.
		super(bindingComponent, root, 3, (MaterialButton) bindings[3], (TextView) bindings[2], (ScrollView) bindings[6],
				(ConstraintLayout) bindings[0], (ImageView) bindings[5], (Button) bindings[4], (TextView) bindings[1]);
		// Drops the layout tags that mapBindings used to locate each bound view.
		this.bluetoothButton.setTag(null);
		this.descriptionText.setTag(null);
		this.enableNearbyDevicesLayout.setTag(null);
		this.removeVideoTabButton.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback238 = new OnClickListener(this, 1);
		this.mCallback239 = new OnClickListener(this, 2);
		// Runs last so the first pass sees both callbacks already built and attaches them under
		// bit 0x10.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment rather than OR; 0x10 lies inside every mask tested in
			// executeBindings (0x19, 0x1a, 0x1c, 0x10), so one pass refreshes all texts and
			// listeners.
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
		// Only variable id 4 belongs to this layout; setVariable(4, vm) returns true, while any
		// other id returns false and changes nothing.
		if (4 == variableId) {
			setViewModel((com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x8 lies in 0x19, 0x1a and 0x1c, so a new view model re-reads all three texts but
			// does not reattach the click listeners, which read mViewModel at click time.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration; returning true tells the base
		// class a rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelButtonText((androidx.databinding.ObservableField) object,
						fieldId);
			case 1:
				return onChangeViewModelBluetoothStateHeaderText((androidx.databinding.ObservableField) object,
						fieldId);
			case 2:
				return onChangeViewModelBluetoothStateDescriptionText((androidx.databinding.ObservableField) object,
						fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField ViewModelButtonText, int fieldId) {
		// Only fieldId 0, a change of the whole value, marks the button text dirty; other ids
		// return false and cause no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelBluetoothStateHeaderText(androidx.databinding.ObservableField ViewModelBluetoothStateHeaderText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelBluetoothStateDescriptionText(androidx.databinding.ObservableField ViewModelBluetoothStateDescriptionText, int fieldId) {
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
			// Copying and clearing under the lock means a change that arrives while the views
			// update sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.SingleStringWrapper> viewModelButtonText
		androidx.databinding.ObservableField viewModelButtonText = null;
		com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel viewModel = mViewModel;
		// androidx.databinding.ObservableField<java.lang.String> viewModelBluetoothStateHeaderText
		androidx.databinding.ObservableField viewModelBluetoothStateHeaderText = null;
		// androidx.databinding.ObservableField<java.lang.String> viewModelBluetoothStateDescriptionText
		androidx.databinding.ObservableField viewModelBluetoothStateDescriptionText = null;
		com.britetix.moments.ui.home.discoverpage.SingleStringWrapper viewModelButtonTextGet = null;
		java.lang.String viewModelBluetoothStateDescriptionTextGet = null;
		java.lang.String viewModelBluetoothStateHeaderTextGet = null;
		if ((dirtyFlags & 0x1fL) != 0) {
			// 0x19 is full, view model or button text. Example: if only the header field fires,
			// the flags are 0x2, so the blocks for 0x19 and 0x1c are skipped and only the title is
			// rebound.
			if ((dirtyFlags & 0x19L) != 0) {
				if (viewModel != null) {
					// read viewModel.buttonText
					viewModelButtonText = viewModel.getButtonText();
				}
				// With a null field (no view model) this drops the listener on the old field; with
				// a new field it moves the listener, so fields of a replaced view model stop
				// triggering rebinds.
				updateRegistration(0, viewModelButtonText);
				if (viewModelButtonText != null) {
					// read viewModel.buttonText.get()
					viewModelButtonTextGet = (com.britetix.moments.ui.home.discoverpage.SingleStringWrapper) viewModelButtonText.get();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (viewModel != null) {
					// read viewModel.bluetoothStateHeaderText
					viewModelBluetoothStateHeaderText = viewModel.getBluetoothStateHeaderText();
				}
				updateRegistration(1, viewModelBluetoothStateHeaderText);
				if (viewModelBluetoothStateHeaderText != null) {
					// read viewModel.bluetoothStateHeaderText.get()
					viewModelBluetoothStateHeaderTextGet = (java.lang.String) viewModelBluetoothStateHeaderText.get();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (viewModel != null) {
					// read viewModel.bluetoothStateDescriptionText
					viewModelBluetoothStateDescriptionText = viewModel.getBluetoothStateDescriptionText();
				}
				updateRegistration(2, viewModelBluetoothStateDescriptionText);
				if (viewModelBluetoothStateDescriptionText != null) {
					// read viewModel.bluetoothStateDescriptionText.get()
					viewModelBluetoothStateDescriptionTextGet = (java.lang.String) viewModelBluetoothStateDescriptionText.get();
				}
			}
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// Attached only on a full pass; both callbacks route through _internalCallbackOnClick.
			this.bluetoothButton.setOnClickListener(mCallback238);
			this.removeVideoTabButton.setOnClickListener(mCallback239);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			// Receives null when there is no view model, no field or no value.
			com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.bluetoothButton, viewModelButtonTextGet);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			// A missing view model or field passes null to the description.
			TextViewBindingAdapter.setText(this.descriptionText, viewModelBluetoothStateDescriptionTextGet);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(this.title, viewModelBluetoothStateHeaderTextGet);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// Any sourceId other than 1 or 2 is ignored.
		switch (sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel
				com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				// Reading mViewModel once into a local keeps the null check and the call on the
				// same object; with no view model the click does nothing.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onBluetoothButtonClicked();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel
				com.britetix.moments.ui.home.videopage.devicelist.NearbyDevicesPermissionVideoViewModel viewModel = mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onRemoveTabClicked();
				}
				break;
			}
		}
	}

}
