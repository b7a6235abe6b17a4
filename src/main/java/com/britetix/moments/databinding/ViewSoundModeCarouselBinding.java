/*
 * Abstract binding for the sound-mode carousel layout. It holds the views that carry ids, the
 * current SoundModeCarouselViewModel, and static entry points that inflate or bind that layout
 * through ViewDataBinding. The concrete subclass passes the views in through the constructor and
 * implements setViewModel, which is where the model reaches the views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselViewModel;

public abstract class ViewSoundModeCarouselBinding extends ViewDataBinding {

    protected SoundModeCarouselViewModel mViewModel;

    /**
     * Stores the views found by the subclass in the inflated hierarchy; _localFieldCount is how
     * many observables the subclass may watch.
     */
    protected ViewSoundModeCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup callEqualizerRadioGroup, TextView description, MaterialButton doneButton, ImageView image, CenteredTitleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callEqualizerRadioGroup = callEqualizerRadioGroup;
        this.description = description;
        this.doneButton = doneButton;
        this.image = image;
        this.toolbar = toolbar;
    }

    public static ViewSoundModeCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the component-taking variant, passing no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewSoundModeCarouselBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ViewSoundModeCarouselBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewSoundModeCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.view_sound_mode_carousel and returns its binding; the result is cast
        // to this type, so the layout must map to this binding class.
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_sound_mode_carousel, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewSoundModeCarouselBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_sound_mode_carousel, null, false, component);
    }

    @Deprecated
    public static ViewSoundModeCarouselBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return ViewDataBinding.bind(component, view, com.britetix.moments.R.layout.view_sound_mode_carousel);
    }

    public SoundModeCarouselViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(SoundModeCarouselViewModel viewModel);

    public final RadioGroup callEqualizerRadioGroup;
    public final TextView description;
    public final MaterialButton doneButton;
    public final ImageView image;
    public final CenteredTitleToolbar toolbar;
}
