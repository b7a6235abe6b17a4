/*
 * Abstract binding for the headset connection and battery layout. It exposes a Flow helper, five
 * device-type linear layouts, a headset image, a title and the connection view model. The static
 * factories inflate R.layout.view_headset_connection_and_battery, or bind an existing view of it,
 * and return the concrete binding. Storing the view model and updating the views is left to the
 * subclass through setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel;

public abstract class ViewHeadsetConnectionAndBatteryBinding extends ViewDataBinding {

    /**
     * The Flow is a ConstraintLayout helper that arranges the views it references in a chain or a
     * wrapping flow.
     */
    public final Flow batteryAndConnectionLayout;

    public final LinearLayout deviceType1Layout;

    public final LinearLayout deviceType2Layout;

    public final LinearLayout deviceType3Layout;

    public final LinearLayout deviceType4Layout;

    public final LinearLayout deviceType5Layout;

    public final ImageView headsetImage;

    public final TextView title;

    protected HeadsetConnectionViewModel mViewModel;

    /**
     * Parameter order must match what the subclass passes from its mapBindings array; every view
     * field is assigned once here and never changes.
     */
    protected ViewHeadsetConnectionAndBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     Flow batteryAndConnectionLayout, LinearLayout deviceType1Layout, LinearLayout deviceType2Layout,
                                                     LinearLayout deviceType3Layout, LinearLayout deviceType4Layout, LinearLayout deviceType5Layout,
                                                     ImageView headsetImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryAndConnectionLayout = batteryAndConnectionLayout;
        this.deviceType1Layout = deviceType1Layout;
        this.deviceType2Layout = deviceType2Layout;
        this.deviceType3Layout = deviceType3Layout;
        this.deviceType4Layout = deviceType4Layout;
        this.deviceType5Layout = deviceType5Layout;
        this.headsetImage = headsetImage;
        this.title = title;
    }

    public abstract void setViewModel(HeadsetConnectionViewModel viewModel);

    /**
     * Returns null until the subclass's setViewModel has stored a model.
     */
    public HeadsetConnectionViewModel getViewModel() {
        return mViewModel;
    }

    public static ViewHeadsetConnectionAndBatteryBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component so the library's default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewHeadsetConnectionAndBatteryBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewHeadsetConnectionAndBatteryBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewHeadsetConnectionAndBatteryBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot work as in LayoutInflater.inflate; a null root with false returns
        // a detached view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_connection_and_battery, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewHeadsetConnectionAndBatteryBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_connection_and_battery, null, false, component);
    }

    @Deprecated
    public static ViewHeadsetConnectionAndBatteryBinding bind(View view, Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return bind(component, view, R.layout.view_headset_connection_and_battery);
    }
}
