/*
 * Keeps the inner panel's image and text in step with a SoundModeStatusIndicatorViewModel, taking
 * the drawable from its icon field and the string from its description field. Pending updates are
 * bits in mDirtyFlags: 0x1 means the icon changed, 0x2 the description, 0x4 a new view model and
 * 0x8 a full refresh. setViewModel and the observable callbacks add bits and request a rebind.
 * executeBindings takes the bits, re-reads and re-registers only the covered fields, and pushes
 * their values into the matching view.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.home.momentspage.widgets.SoundModeStatusIndicatorViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewSoundModeStatusIndicatorInnerPanelBindingImpl extends ViewSoundModeStatusIndicatorInnerPanelBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;

@Nullable
private static final SparseIntArray sViewsWithIds;

@NonNull
private final ConstraintLayout mboundView0;

private long mDirtyFlags;

static {
    sIncludes = null;

    // Null because no view is looked up by id; the three slots come from the root, the image and
    // the text.
    sViewsWithIds = null;
}

public ViewSoundModeStatusIndicatorInnerPanelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root ConstraintLayout, 1 is statusImage and 2 is textView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
}

private ViewSoundModeStatusIndicatorInnerPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is icon and slot 1 is description, the same slots used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
    );
    this.mDirtyFlags = -1;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.statusImage.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Queues a full refresh (0x8). It falls in both 0xd and 0xe, so both views are filled on the
    // first bind.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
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
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
        setViewModel((SoundModeStatusIndicatorViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(@Nullable SoundModeStatusIndicatorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 falls in both masks, so replacing the view model, even with null, re-reads both
        // fields and re-registers their listeners.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes slot 0 to the icon handler and slot 1 to the description handler; true means a rebind
    // follows.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIcon((ObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelDescription((ObservableField) object, fieldId);
    }
    return false;
}

private boolean onChangeViewModelIcon(ObservableField ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelDescription(ObservableField ViewModelDescription, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableField sends on set, marks the
    // description dirty.
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing under the lock means a change arriving during the update sets fresh
        // bits and triggers another pass.
        mDirtyFlags = 0;
    }
    ObservableField viewModelIcon = null;
    Drawable viewModelIconJavaLangObject = null;
    ObservableField viewModelDescription = null;
    SoundModeStatusIndicatorViewModel viewModel = mViewModel;
    String viewModelDescriptionJavaLangObjectNull = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x8 | 0x4 | 0x1. For example, an icon-only change gives flags 0x1, and 0x1 & 0xe
        // is 0, so the description branch below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
            updateRegistration(0, viewModelIcon);

            if (viewModelIcon != null) {
                // read viewModel.icon.get()
                viewModelIconJavaLangObject = (Drawable) viewModelIcon.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
            // Runs even with a null field, so the listener leaves any previous description field.
            updateRegistration(1, viewModelDescription);

            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionJavaLangObjectNull = (String) viewModelDescription.get();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Passes null, clearing the image, when there is no view model or no icon.
        ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelIconJavaLangObject);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Passes null, clearing the text, when there is no view model or no description.
        TextViewBindingAdapter.setText(this.textView, viewModelDescriptionJavaLangObjectNull);
    }
}
}
