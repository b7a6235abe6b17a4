/*
 * Gives typed access to the LED instructions layout. It holds the four text views, five image
 * views, the scroll view and the centered-title toolbar as public final fields. Static bind and
 * inflate methods create an instance from an existing or newly inflated view tree. The view model
 * is kept in a protected field that only the subclass setter writes.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.ledinstructions.VideoLEDInstructionsViewModel;

public abstract class ViewVideoAboutLedInstructionsBinding extends ViewDataBinding {
    /**
     * The subclass supplies led1 to led4 from array slots 5, 7, 9 and 11.
     */
    public final TextView led1TextView;
    public final TextView led2TextView;
    public final TextView led3TextView;
    public final TextView led4TextView;
    /**
     * The five image fields arrive in constructor order: active, bluetooth, image, muted, pulsing.
     * The subclass takes them from slots 6, 10, 1, 8 and 4, so the slot numbers do not follow
     * field order.
     */
    public final ImageView ledInstructionActiveIcon;
    public final ImageView ledInstructionBluetoothIcon;
    public final ImageView ledInstructionImage;
    public final ImageView ledInstructionMutedIcon;
    public final ImageView ledInstructionPulsingIcon;
    /**
     * The subclass supplies the scroll view from slot 3 and the toolbar from slot 2.
     */
    public final ScrollView scrollView;
    public final CenteredTitleToolbar toolbar;
    /**
     * Stays null until setViewModel runs. Readers must handle null.
     */
    protected VideoLEDInstructionsViewModel mViewModel;

    /**
     * The int is passed to the base class as the number of observable listener slots, and the
     * subclass passes 0. Many parameters share a type, so swapping two of them would still compile
     * but would bind the wrong view to a field.
     */
    protected ViewVideoAboutLedInstructionsBinding(Object obj,
                                                   View view,
                                                   int i,
                                                   TextView textView,
                                                   TextView textView2,
                                                   TextView textView3,
                                                   TextView textView4,
                                                   ImageView imageView,
                                                   ImageView imageView2,
                                                   ImageView imageView3,
                                                   ImageView imageView4,
                                                   ImageView imageView5,
                                                   ScrollView scrollView,
                                                   CenteredTitleToolbar centeredTitleToolbar) {
        super(obj, view, i);
        this.led1TextView = textView;
        this.led2TextView = textView2;
        this.led3TextView = textView3;
        this.led4TextView = textView4;
        this.ledInstructionActiveIcon = imageView;
        this.ledInstructionBluetoothIcon = imageView2;
        this.ledInstructionImage = imageView3;
        this.ledInstructionMutedIcon = imageView4;
        this.ledInstructionPulsingIcon = imageView5;
        this.scrollView = scrollView;
        this.toolbar = centeredTitleToolbar;
    }

    /**
     * Delegates with null as the binding component.
     */
    public static ViewVideoAboutLedInstructionsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must be the root of a tree inflated from this layout.
     */
    @Deprecated
    public static ViewVideoAboutLedInstructionsBinding bind(@NonNull View view,
                                                            Object obj) {
        return ViewDataBinding.bind(obj, view, R.layout.view_video_about_led_instructions);
    }

    /**
     * Inflates with no parent and no attachment, so the caller places the root.
     */
    @NonNull
    public static ViewVideoAboutLedInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The boolean decides whether the root is attached to viewGroup immediately, as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ViewVideoAboutLedInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup,
                                                               boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * All the other inflate overloads end up here or in the next method.
     */
    @NonNull
    @Deprecated
    public static ViewVideoAboutLedInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup,
                                                               boolean z,
                                                               @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_led_instructions, viewGroup, z, obj);
    }

    /**
     * Uses a null parent and never attaches.
     */
    @NonNull
    @Deprecated
    public static ViewVideoAboutLedInstructionsBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_video_about_led_instructions, null, false, obj);
    }

    /**
     * May be null.
     */
    @Nullable
    public VideoLEDInstructionsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable VideoLEDInstructionsViewModel videoLEDInstructionsViewModel);
}
