/*
 * Declares the binding type for the view_connect_last_device layout. It holds final references to
 * fifteen of the layout's views and the ConnectLastDeviceViewModel bound to them. Instances come
 * from the static inflate and bind factories, which hand the layout id to ViewDataBinding and
 * return a concrete subclass. The view model is then supplied through that subclass's
 * setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.lastdevice.ConnectLastDeviceViewModel;

public abstract class ViewConnectLastDeviceBinding extends ViewDataBinding {

    public final MaterialButton bluetoothButton;
    public final ImageView bluetoothImageView;
    public final TextView clickableText;
    public final ConstraintLayout connectLastDeviceLayout;
    public final TextView descriptionText;
    public final ImageView emulatorButton;
    public final Button findMyBritetixButton;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final TextView headline;
    public final ImageView imageView;
    public final ImageView noBluetoothImageView;
    public final Button pairNewBritetixButton;
    public final TextView statusText;
    public final TextView title;

    /**
     * Assigned only outside this class, so getViewModel returns null until a subclass sets it.
     */
    protected ConnectLastDeviceViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; each view argument is stored as passed
     * into its matching final field.
     */
    protected ViewConnectLastDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton bluetoothButton, ImageView bluetoothImageView, TextView clickableText, ConstraintLayout connectLastDeviceLayout, TextView descriptionText, ImageView emulatorButton, Button findMyBritetixButton, Guideline guideLeft, Guideline guideRight, TextView headline, ImageView imageView, ImageView noBluetoothImageView, Button pairNewBritetixButton, TextView statusText, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothButton = bluetoothButton;
        this.bluetoothImageView = bluetoothImageView;
        this.clickableText = clickableText;
        this.connectLastDeviceLayout = connectLastDeviceLayout;
        this.descriptionText = descriptionText;
        this.emulatorButton = emulatorButton;
        this.findMyBritetixButton = findMyBritetixButton;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.headline = headline;
        this.imageView = imageView;
        this.noBluetoothImageView = noBluetoothImageView;
        this.pairNewBritetixButton = pairNewBritetixButton;
        this.statusText = statusText;
        this.title = title;
    }

    public abstract void setViewModel(ConnectLastDeviceViewModel ViewModel);

    public ConnectLastDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then delegates with a null binding component.
     */
    public static ViewConnectLastDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewConnectLastDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates view_connect_last_device under root. With attachToRoot false, the view is not
        // added to root and root only supplies layout parameters.
        return ViewDataBinding.<ViewConnectLastDeviceBinding>inflateInternal(inflater, R.layout.view_connect_last_device, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes no parent, so the inflated root gets no layout parameters from a container and is
     * never attached.
     */
    public static ViewConnectLastDeviceBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ViewConnectLastDeviceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ViewConnectLastDeviceBinding>inflateInternal(inflater, R.layout.view_connect_last_device, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from view_connect_last_device instead of inflating a new one;
     * like the other non-deprecated overloads it passes a null binding component.
     */
    public static ViewConnectLastDeviceBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewConnectLastDeviceBinding bind(View view, Object bindingComponent) {
        return ViewDataBinding.<ViewConnectLastDeviceBinding>bind(bindingComponent, view, R.layout.view_connect_last_device);
    }
}
