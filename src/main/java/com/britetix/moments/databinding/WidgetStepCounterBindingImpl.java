/*
 * Binds an ActiveViewModel's observable step rate, maximum step rate, duration, cadence, step
 * count and active flag onto a step counter widget's text views and two buttons, and sends the
 * buttons' clicks back to the view model. A change to any observable sets one bit in mDirtyFlags
 * through onFieldChange, and setViewModel and invalidateAll set their own bits; each of these
 * leads to a rebind request. executeBindings then takes and clears the bits under the object lock,
 * rereads only the values those bits cover, re-registers listeners on the observables it reads and
 * pushes the results into the views. The active flag decides whether the large number shows the
 * current step rate or the maximum, and which label, colors and text the start/stop button gets.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 stepRate, 0x2 duration, 0x4 stepCount, 0x8 cadence, 0x10
 * stepCounterActive, 0x20 maxStepRate, 0x40 viewModel and 0x80 full rebind; higher bits are set
 * only inside executeBindings. The class implements the click listener interface so that both
 * button callbacks report back to _internalCallbackOnClick.
 */
public class WidgetStepCounterBindingImpl extends WidgetStepCounterBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps five layout ids to slots 8 to 12 of the bindings array; these views get no bound
        // values here, while slots 0 to 7 hold the views this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.steps_per_minute, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.cadence, 11);
        sViewsWithIds.put(R.id.total_steps, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public WidgetStepCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 is the size of the bindings array: eight bound views at 0 to 7 plus the five
        // id-mapped views at 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetStepCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can register, matching local field ids
        // 0 to 5 used by updateRegistration and onFieldChange; slots 8 to 12 are handed to the
        // superclass.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            );
        // All ones makes the binding report pending work from the start; invalidateAll at the end
        // narrows it to the full-rebind bit 0x80.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been cast and stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback43 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given to the callbacks come back as sourceId in
        // _internalCallbackOnClick: 1 belongs to mboundView6 (reset) and 2 to mboundView7
        // (start/stop).
        mCallback44 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Must run after the views and callbacks are assigned, because the first pass uses both;
        // bit 0x80 is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block mask in executeBindings (0xff, 0xc2, 0xc4, 0xc8, 0xf1, 0xd0)
                // includes 0x80, so the next pass recomputes every view. A plain assignment is
                // enough because 0x80 already covers the work of every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits from observable changes that have not yet
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the view model's variable id, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and reported back as not set.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.active.ActiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.momentspage.widgets.active.ActiveViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every block mask, so a new model refreshes all values and re-registers
            // listeners on the observables each pass reads from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that updateRegistration gave the observable: 0 stepRate, 1
        // duration, 2 stepCount, 3 cadence, 4 stepCounterActive and 5 maxStepRate. An unknown id
        // marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepRate((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelStepCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelCadence((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStepCounterActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMaxStepRate((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepRate(androidx.databinding.ObservableInt ViewModelStepRate, int fieldId) {
        // Only fieldId 0, the id an observable primitive reports when its value changes, sets the
        // bit; returning true makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies inside the 0xf1 mask, which rereads the active flag and then
                    // whichever rate that flag selects.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableLong ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 only triggers the 0xc2 block: the time text and the reset button's
                    // state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepCount(androidx.databinding.ObservableInt ViewModelStepCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 only triggers the 0xc4 block, the step count text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCadence(androidx.databinding.ObservableInt ViewModelCadence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 only triggers the 0xc8 block, the cadence text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepCounterActive(androidx.databinding.ObservableBoolean ViewModelStepCounterActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 lies in both 0xf1 and 0xd0, so flipping the active flag redoes the main
                    // number, its label and the whole start/stop button.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxStepRate(androidx.databinding.ObservableInt ViewModelMaxStepRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 also lies in 0xf1, so the main number is recomputed even when the flag
                    // currently selects the step rate.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that the whole pass works against one model even if
        // setViewModel runs meanwhile.
        com.britetix.moments.ui.home.momentspage.widgets.active.ActiveViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelStepRate = null;
        androidx.databinding.ObservableLong viewModelDuration = null;
        androidx.databinding.ObservableInt viewModelStepCount = null;
        androidx.databinding.ObservableInt viewModelCadence = null;
        androidx.databinding.ObservableBoolean viewModelStepCounterActive = null;
        androidx.databinding.ObservableInt viewModelMaxStepRate = null;
        long viewModelDurationGet = 0L;
        boolean durationGreaterThanInt0 = false;
        android.graphics.drawable.Drawable durationGreaterThanInt0DrawableButtonOutlinedSecondaryButtonSecondaryTransparentDisabled = null;
        int durationGreaterThanInt0TextColorTextDefaultTextDisabled = 0;
        java.lang.String viewModelStepCountStringFormat = null;
        java.lang.String viewModelCadenceString = null;
        boolean viewModelStepCounterActiveGet = false;
        int viewModelStepCounterActiveInt = 0;
        java.lang.String viewModelStepCounterActiveStepRateInfoMaxStepRateInfo = null;
        android.graphics.drawable.Drawable viewModelStepCounterActiveDrawableButtonSolidPrimaryButtonOutlinedPrimary = null;
        java.lang.String viewModelStepCounterActiveStopButtonStartButton = null;
        int viewModelStepCounterActiveColorBritetixBlackBritetixYellow = 0;
        java.lang.String viewModelStepRateString = null;
        java.lang.String viewModelMaxStepRateString = null;
        java.lang.String viewModelStepCounterActiveStepRateMaxStepRate = null;

        // 0xff covers the eight input bits; the branch bits 0x100 and above are only set further
        // down.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    // Called even with a null observable, so slot 1 is rebound to whatever the
                    // current model offers.
                    updateRegistration(1, viewModelDuration);

                    // With no model or no observable the duration stays 0, so the reset button is
                    // shown disabled.
                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }

                    // read viewModel.duration.get() > 0
                    durationGreaterThanInt0 = (viewModelDurationGet) > (0);
                if((dirtyFlags & 0xc2L) != 0) {
                    // Example: a duration of 0 gives the disabled drawable, the text_disabled
                    // color and setEnabled(false); any value of 1 or more gives the outlined
                    // drawable, text_default and an enabled button.
                    if(durationGreaterThanInt0) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.duration.get() > 0 ? @drawable/button_outlined_secondary : @drawable/button_secondary_transparent_disabled
                    durationGreaterThanInt0DrawableButtonOutlinedSecondaryButtonSecondaryTransparentDisabled = durationGreaterThanInt0 ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.button_outlined_secondary) : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.button_secondary_transparent_disabled);
                    // read viewModel.duration.get() > 0 ? @color/text_default : @color/text_disabled
                    durationGreaterThanInt0TextColorTextDefaultTextDisabled = ViewDataBinding.getColorFromResource(mboundView6, durationGreaterThanInt0 ? R.color.text_default : R.color.text_disabled);
            }
            // Example: a count of 12345 becomes "12,345" through %,d, whose grouping separator
            // comes from the default locale; a missing observable shows "0".
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCount
                        viewModelStepCount = viewModel.getStepCount();
                    }
                    updateRegistration(2, viewModelStepCount);

                        // read String.format("%,d", viewModel.stepCount.get())
                        viewModelStepCountStringFormat = java.lang.String.format("%,d", java.lang.Integer.valueOf(viewModelStepCount != null ? viewModelStepCount.get() : 0));
            }
            // Cadence is shown as a plain integer with no grouping; a missing observable shows
            // "0".
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cadence
                        viewModelCadence = viewModel.getCadence();
                    }
                    updateRegistration(3, viewModelCadence);

                        // read Integer.toString(viewModel.cadence.get())
                        viewModelCadenceString = java.lang.Integer.toString(viewModelCadence != null ? viewModelCadence.get() : 0);
            }
            // The mask holds the rate bits as well as the flag bit because the main number depends
            // on the flag and on both rates, so the flag is reread whenever any of them changes.
            if ((dirtyFlags & 0xf1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCounterActive
                        viewModelStepCounterActive = viewModel.getStepCounterActive();
                    }
                    updateRegistration(4, viewModelStepCounterActive);

                    if (viewModelStepCounterActive != null) {
                        // read viewModel.stepCounterActive.get()
                        viewModelStepCounterActiveGet = viewModelStepCounterActive.get();
                    }
                // Sets 0x200 or 0x100 so that exactly one of the two later blocks reads a rate:
                // the step rate when active, the maximum when inactive. The other observable is
                // neither read nor re-registered in this pass.
                if((dirtyFlags & 0xf1L) != 0) {
                    if(viewModelStepCounterActiveGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0xd0 leaves out the rate bits, so the label and the button's text, colors and
                // style are recomputed only for a new model, a full rebind or a change of the
                // active flag.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelStepCounterActiveGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    // The int form of the flag also goes to ButtonBindings.bindTextStyle.
                    viewModelStepCounterActiveInt = viewModelStepCounterActiveGet ? 1 : 0;
                    // read viewModel.stepCounterActive ? @string/widget_active_step_rate_info : @string/widget_active_max_step_rate_info
                    viewModelStepCounterActiveStepRateInfoMaxStepRateInfo = ((viewModelStepCounterActiveGet) ? (mboundView2.getResources().getString(R.string.widget_active_step_rate_info)) : (mboundView2.getResources().getString(R.string.widget_active_max_step_rate_info)));
                    if(viewModelStepCounterActiveInt != 0) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    // read viewModel.stepCounterActive ? @drawable/button_solid_primary : @drawable/button_outlined_primary
                    viewModelStepCounterActiveDrawableButtonSolidPrimaryButtonOutlinedPrimary = AppCompatResources.getDrawable(mboundView7.getContext(), viewModelStepCounterActiveInt != 0 ? R.drawable.button_solid_primary : R.drawable.button_outlined_primary);
                    // read viewModel.stepCounterActive ? @string/widget_active_stop_button : @string/widget_active_start_button
                    viewModelStepCounterActiveStopButtonStartButton = ((viewModelStepCounterActiveInt != 0) ? (mboundView7.getResources().getString(R.string.widget_active_stop_button)) : (mboundView7.getResources().getString(R.string.widget_active_start_button)));
                    // read viewModel.stepCounterActive ? @color/britetix_black : @color/britetix_yellow
                    viewModelStepCounterActiveColorBritetixBlackBritetixYellow = ViewDataBinding.getColorFromResource(mboundView7, viewModelStepCounterActiveInt != 0 ? R.color.britetix_black : R.color.britetix_yellow);
                }
            }
        }
        // Has to come after the 0xf1 block, the only place that sets 0x200. Example: while active,
        // a step rate change to 95 sets 0x1, the 0xf1 block sets 0x200, and "95" reaches
        // mboundView1 while 0xd0 stays clear and the button is left alone.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stepRate
                    viewModelStepRate = viewModel.getStepRate();
                }
                updateRegistration(0, viewModelStepRate);

                // read Integer.toString(viewModel.stepRate.get())
                viewModelStepRateString = java.lang.Integer.toString(viewModelStepRate != null ? viewModelStepRate.get() : 0);
        }
        // Set only by the 0xf1 block when the flag is false or missing, so with no model the main
        // number shows the maximum as "0".
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxStepRate
                    viewModelMaxStepRate = viewModel.getMaxStepRate();
                }
                updateRegistration(5, viewModelMaxStepRate);

                // read Integer.toString(viewModel.maxStepRate.get())
                viewModelMaxStepRateString = java.lang.Integer.toString(viewModelMaxStepRate != null ? viewModelMaxStepRate.get() : 0);
        }
        // Picks between the two strings; the one not chosen is still null.
        if ((dirtyFlags & 0xf1L) != 0) {
                // read viewModel.stepCounterActive ? stepRate : maxStepRate
                viewModelStepCounterActiveStepRateMaxStepRate = viewModelStepCounterActiveGet ? viewModelStepRateString : viewModelMaxStepRateString;
        }
        if ((dirtyFlags & 0xf1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelStepCounterActiveStepRateMaxStepRate);
        }
        // Updates the label above the number and restyles the start/stop button as one group, all
        // driven by the same flag.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelStepCounterActiveStepRateInfoMaxStepRateInfo);
            ViewBindingAdapter.setBackground(this.mboundView7, viewModelStepCounterActiveDrawableButtonSolidPrimaryButtonOutlinedPrimary);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelStepCounterActiveStopButtonStartButton);
            this.mboundView7.setTextColor(viewModelStepCounterActiveColorBritetixBlackBritetixYellow);
            com.britetix.moments.ui.bindings.ButtonBindings.bindTextStyle(this.mboundView7, viewModelStepCounterActiveInt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // bindTimeText receives the raw long value; how it is formatted is left to
            // TextViewBindings.
            com.britetix.moments.ui.bindings.TextViewBindings.bindTimeText(this.mboundView3, viewModelDurationGet);
            ViewBindingAdapter.setBackground(this.mboundView6, durationGreaterThanInt0DrawableButtonOutlinedSecondaryButtonSecondaryTransparentDisabled);
            // A disabled button delivers no clicks, so reset can only be pressed once the duration
            // is above 0.
            this.mboundView6.setEnabled(durationGreaterThanInt0);
            this.mboundView6.setTextColor(durationGreaterThanInt0TextColorTextDefaultTextDisabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelCadenceString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelStepCountStringFormat);
        }
        // Listeners are attached only on a full rebind; the callback objects read mViewModel when
        // clicked, so a new model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView6.setOnClickListener(mCallback43);
            this.mboundView7.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel == null
        boolean viewModelIsNull = false;
        // viewModel
        com.britetix.moments.ui.home.momentspage.widgets.active.ActiveViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelIsNull = (viewModel) == (null);
        // A click while no model is set does nothing.
        if (viewModelIsNull) {
            return;
        }
        switch(sourceId) {
            // sourceId 1 comes from mCallback43 on the reset button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetButtonClicked();
                }
                break;
            }
            // sourceId 2 comes from mCallback44 on mboundView7; the same method is called whether
            // the button currently reads start or stop.
            case 2: {

                viewModel.startButtonClicked();
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
