/*
 * Concrete busy-light binding that keeps the button and switch in step with
 * InCallBusyLightViewModel. Each change sets a bit in mDirtyFlags: setViewModel sets 0x10, each
 * observed field sets its own bit through onFieldChange, and invalidateAll sets 0x20. After
 * requestRebind, executeBindings takes and clears the bits under the lock, re-reads only the
 * affected values, re-registers observers and pushes the values into the views. A button click
 * runs through mCallback75 into _internalCallbackOnClick. Switch changes go to the current view
 * model through a single reused OnCheckedChangeListenerImpl.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.discoverpage.ButtonStyle;
import com.britetix.moments.ui.home.discoverpage.StringWrapper;
import com.britetix.moments.ui.home.momentspage.widgets.busylight.InCallBusyLightViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewInCallBusyLightBindingImpl extends ViewInCallBusyLightBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The button, switch and root are found in slots 0–2 by their layout tags, which the
		// constructor then clears. The title has no expression, so its id maps it to slot 3 and
		// the base constructor can still receive it as a TextView.
		sViewsWithIds.put(R.id.title, 3);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Created on the first full rebind, then reused; each rebind points it at the current view
	 * model through setValue.
	 */
	private OnCheckedChangeListenerImpl checkedChangeListener;

	public ViewInCallBusyLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root and fills a 4-element array indexed by slot: root, button,
		// switch, title.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewInCallBusyLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Here 4 is the number of observable slots, 0–3, that onFieldChange handles, not the view
		// count used by mapBindings.
		super(bindingComponent, root, 4
			, (android.widget.Button) bindings[1]
			, (com.google.android.material.materialswitch.MaterialSwitch) bindings[2]
			, (android.widget.TextView) bindings[3]
			);
		this.manualBusyLightButton.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.sidetoneSwitch.setTag(null);
		// Records this binding on the root view.
		setRootTag(root);
		// listeners
		mCallback75 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
		// Sets every bit so that the first executeBindings reads every value and installs both
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assignment rather than OR still loses nothing: 0x20 belongs to every mask in
				// executeBindings, so it forces each branch to run.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// The field starts as all ones, so this is true until the first executeBindings clears
			// the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 4 is the viewModel variable; any other id is ignored and reported as false.
		if (4 == variableId) {
			setViewModel((InCallBusyLightViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable InCallBusyLightViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x10 is in every mask except the 0x20-only click branch. That branch needs no rerun
			// because the callback reads mViewModel when clicked.
			mDirtyFlags |= 0x10L;
		}
		// Notifies observers of this binding's own viewModel property, id 4, apart from the view
		// rebind.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
		// tells the base class that a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelShowManualBusyLight((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeViewModelButtonText((ObservableField) object, fieldId);
			case 3 :
				return onChangeViewModelButtonStyle((ObservableField) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
		// fieldId 0 means the whole observable value changed; any other property id leaves the
		// flags alone.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowManualBusyLight(androidx.databinding.ObservableBoolean ViewModelShowManualBusyLight, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelButtonText(ObservableField ViewModelButtonText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelButtonStyle(ObservableField ViewModelButtonStyle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared in one locked step. A change that arrives while
		// bindings run sets fresh bits and schedules another pass rather than being wiped out.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelShowManualBusyLight = false;
		ButtonStyle viewModelButtonStyle = null;
		StringWrapper viewModelButtonText = null;
		boolean viewModelChecked = false;
		InCallBusyLightViewModel viewModel = mViewModel;
		OnCheckedChangeListenerImpl viewModelCheckedChangedListener = null;

		// 0x3f covers all six bits, so any pending change enters the read phase.
		if ((dirtyFlags & 0x3fL) != 0) {


			// 0x31 means checked changed, the view model changed or everything was invalidated.
			// For example, flags 0x1 trigger this branch but not the 0x32 or 0x34 branches.
			if ((dirtyFlags & 0x31L) != 0) {
					// read viewModel.checked
					androidx.databinding.ObservableBoolean viewModelChecked1 = null;
					if (viewModel != null) {
						// read viewModel.checked
						viewModelChecked1 = viewModel.getChecked();
					}
					// Slot 0 is re-pointed at the current observable, or released when it is null,
					// so later changes to checked arrive through onFieldChange case 0.
					updateRegistration(0, viewModelChecked1);

					// With no view model or field, the switch gets false.
					if (viewModelChecked1 != null) {
						// read viewModel.checked.get()
						viewModelChecked = viewModelChecked1.get();
					}
			}
			if ((dirtyFlags & 0x32L) != 0) {
					// read viewModel.showManualBusyLight
					androidx.databinding.ObservableBoolean viewModelShowManualBusyLight1 = null;
					if (viewModel != null) {
						// read viewModel.showManualBusyLight
						viewModelShowManualBusyLight1 = viewModel.getShowManualBusyLight();
					}
					updateRegistration(1, viewModelShowManualBusyLight1);

					if (viewModelShowManualBusyLight1 != null) {
						// read viewModel.showManualBusyLight.get()
						viewModelShowManualBusyLight = viewModelShowManualBusyLight1.get();
					}
			}
			// Only a new view model or invalidateAll changes the switch listener. A null view
			// model leaves the listener local null, and setListeners then clears it.
			if ((dirtyFlags & 0x30L) != 0) {

					if (viewModel != null) {
						// read viewModel::onCheckedChanged
						viewModelCheckedChangedListener = (((checkedChangeListener == null) ? (checkedChangeListener = new OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(viewModel));
					}
			}
			if ((dirtyFlags & 0x34L) != 0) {
					// read viewModel.buttonText
					viewModelButtonText = null;
					ObservableField viewModelButtonText1 = null;
					if (viewModel != null) {
						// read viewModel.buttonText
						viewModelButtonText1 = viewModel.getButtonText();
					}
					// Slot 2 tracks buttonText; a null field or view model hands null to bindText
					// below.
					updateRegistration(2, viewModelButtonText1);

					if (viewModelButtonText1 != null) {
						// read viewModel.buttonText.get()
						viewModelButtonText = (StringWrapper) viewModelButtonText1.get();
					}
			}
			if ((dirtyFlags & 0x38L) != 0) {
					// read viewModel.buttonStyle
					viewModelButtonStyle = null;
					ObservableField viewModelButtonStyle1 = null;
					if (viewModel != null) {
						// read viewModel.buttonStyle
						viewModelButtonStyle1 = viewModel.getButtonStyle();
					}
					// Slot 3 tracks buttonStyle; the same null rules apply.
					updateRegistration(3, viewModelButtonStyle1);

					if (viewModelButtonStyle1 != null) {
						// read viewModel.buttonStyle.get()
						viewModelButtonStyle = (ButtonStyle) viewModelButtonStyle1.get();
					}
			}
		}
		// Only invalidateAll sets 0x20, and the callback is fixed, so the click listener is
		// attached only on full rebinds.
		if ((dirtyFlags & 0x20L) != 0) {

			this.manualBusyLightButton.setOnClickListener(mCallback75);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			TextViewBindings.bindText(this.manualBusyLightButton, viewModelButtonText);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			// bindVisible takes the false default when the view model or field is absent.
			TextViewBindings.bindVisible(this.manualBusyLightButton, viewModelShowManualBusyLight);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			ButtonBindings.bindButtonStyle(this.manualBusyLightButton, viewModelButtonStyle);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			CompoundButtonBindingAdapter.setChecked(this.sidetoneSwitch, viewModelChecked);
		}
		if ((dirtyFlags & 0x30L) != 0) {

			// The null third argument gives no attribute-change listener for the switch.
			CompoundButtonBindingAdapter.setListeners(this.sidetoneSwitch, viewModelCheckedChangedListener, null);
		}
	}

	/**
	 * Fixed click listener, built in the constructor, that forwards to _internalCallbackOnClick.
	 */
	@NonNull
	private final View.OnClickListener mCallback75;

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		InCallBusyLightViewModel viewModel = mViewModel;


		// mViewModel is read once into a local, so a setViewModel from another thread cannot
		// change it between the check and the call.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {



			// Clicks that arrive while no view model is bound are dropped.
			viewModel.onManualBusyLightButtonClicked();
		}
	}
	// Listener Stub Implementations
	public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
		/**
		 * Set only from a non-null view model in executeBindings, because that branch calls
		 * setValue only after a null check.
		 */
		private InCallBusyLightViewModel value;
		@Override
		public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
			value.onCheckedChanged(arg0, arg1);
		}
		public OnCheckedChangeListenerImpl setValue(InCallBusyLightViewModel value) {
			this.value = value;
			// Returning null for a null value makes the caller pass null to setListeners, which
			// detaches the listener instead of leaving a wrapper with no target.
			return value == null ? null : this;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.showManualBusyLight
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.buttonStyle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
		flag mapping end*/
}
