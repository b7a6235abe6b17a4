/*
 * Declares the views of the push notification dialog layout and the
 * PushNotificationDialogViewModel they show. A subclass stores the model through setViewModel.
 * Instances come from inflating R.layout.view_push_notification_dialog or from binding an already
 * inflated view, and both paths go through ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.pushnotification.PushNotificationDialogViewModel;

public abstract class ViewPushNotificationDialogBinding extends ViewDataBinding {

    protected PushNotificationDialogViewModel mViewModel;
    public final Button cancelButton;
    public final MaterialButton confrimBtn;
    public final Guideline guideLeftBg;
    public final Guideline guideRightBg;
    public final ImageView headsetImageBackground;
    public final ImageView imageUrl;
    public final ImageView imageview;
    public final TextView subTitle;
    public final TextView title;

    /**
     * Takes the views that the subclass found in the layout and keeps them as public final fields.
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected ViewPushNotificationDialogBinding(Object _bindingComponent, View _root,
         int _localFieldCount, Button cancelButton, MaterialButton confrimBtn,
         Guideline guideLeftBg, Guideline guideRightBg,
         ImageView headsetImageBackground, ImageView imageUrl,
         ImageView imageview, TextView subTitle, TextView title) {
            super(_bindingComponent, _root, _localFieldCount);
                this.cancelButton = cancelButton;
                this.confrimBtn = confrimBtn;
                this.guideLeftBg = guideLeftBg;
                this.guideRightBg = guideRightBg;
                this.headsetImageBackground = headsetImageBackground;
                this.imageUrl = imageUrl;
                this.imageview = imageview;
                this.subTitle = subTitle;
                this.title = title;
    }
    /**
     * Subclasses store the model in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(PushNotificationDialogViewModel viewModel);

    public PushNotificationDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ViewPushNotificationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns the
        // binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_push_notification_dialog, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewPushNotificationDialogBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_push_notification_dialog, null, false, component);
    }

    /**
     * The result of getDefaultComponent is not used. A null component is passed on, with no parent
     * and no attaching.
     */
    public static ViewPushNotificationDialogBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewPushNotificationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ViewPushNotificationDialogBinding bind(View view, Object component) {
        // ViewDataBinding.bind builds the binding for a view that already holds this layout.
        return ViewDataBinding.bind(component, view, R.layout.view_push_notification_dialog);
    }

    public static ViewPushNotificationDialogBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
