/*
 * Binds the preparation screen. It fades in three numbered steps with staggered delays, shows the
 * view model's fit string in the second step's text, and wires the Next button to
 * viewModel.onNext. Only two dirty bits exist: 0x1 for a new view model and 0x2 for a full
 * invalidate. No observables are registered, so the fit string is re-read only when setViewModel
 * or invalidateAll is called again.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.mysound.pages.MySoundPrepareViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewMysoundPrepareBindingImpl extends ViewMysoundPrepareBinding {
    /**
     * Bit 0x1 means the view model changed and 0x2 means everything is invalid; -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener instance is kept and re-pointed at each new view model instead of being rebuilt
     * on every pass.
     */
    private OnClickListenerImpl mViewModelOnNextAndroidViewViewOnClickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        // title gets slot 9 through its id, so it is located but never written by executeBindings.
        sViewsWithIds.put(R.id.title, 9);
    }
    public ViewMysoundPrepareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewMysoundPrepareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[7]
            , (ScrollView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mySoundPrepareTestLayout.setTag(null);
        this.mysoundOne.setTag(null);
        this.mysoundOneText.setTag(null);
        this.mysoundThree.setTag(null);
        this.mysoundThreeText.setTag(null);
        this.mysoundTwo.setTag(null);
        this.mysoundTwoText.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 triggers the fade-in setup and, because 0x3 includes it, the view model
                // values as well.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((MySoundPrepareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MySoundPrepareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the fit string and the click listener, but not the fade-in
            // animations, which need 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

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
        String ViewModelFitString = null;
        MySoundPrepareViewModel ViewModel = mViewModel;
        OnClickListenerImpl ViewModelOnNextAndroidViewViewOnClickListener = null;

        // Runs for either bit. With a null view model both locals stay null, which clears the
        // button's listener below.
        if ((dirtyFlags & 0x3L) != 0) {



            if (ViewModel != null) {
                // read viewModel.fitString
                ViewModelFitString = ViewModel.getFitString();
                // read viewModel::onNext
                ViewModelOnNextAndroidViewViewOnClickListener = (((mViewModelOnNextAndroidViewViewOnClickListener == null) ? (mViewModelOnNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextAndroidViewViewOnClickListener).setValue(ViewModel));
            }
        }
        // Delays grow by 800 per step (800, 1600, 2400), so step one, then two, then three appear,
        // each number together with its text. They are applied only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundOne, 800L);
            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundOneText, 800L);
            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundThree, 2400L);
            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundThreeText, 2400L);
            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundTwo, 1600L);
            TextViewBindings.bindFadeInTextViewViewImage(this.mysoundTwoText, 1600L);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Whatever text the layout gives mysoundTwoText is replaced by the fit string, or
            // cleared when that is null.
            TextViewBindingAdapter.setText(this.mysoundTwoText, ViewModelFitString);
            this.nextBtn.setOnClickListener(ViewModelOnNextAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MySoundPrepareViewModel value;
        /**
         * Returning null for a null model lets the caller install no listener, rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(MySoundPrepareViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onNext on the model set by the most recent setValue.
            this.value.onNext(arg0);
        }
    }
}
