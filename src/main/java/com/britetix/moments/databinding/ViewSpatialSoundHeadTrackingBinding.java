/*
 * Declares the typed binding for the view_spatial_sound_head_tracking layout. It holds the bound
 * SpatialSoundHeadTrackingViewModel and offers static inflate and bind entry points, while a
 * subclass supplies setViewModel and the view updates. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel;

public abstract class ViewSpatialSoundHeadTrackingBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ViewSpatialSoundHeadTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SpatialSoundHeadTrackingViewModel ViewModel);

    @Nullable
    public SpatialSoundHeadTrackingViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Nullable
    protected SpatialSoundHeadTrackingViewModel mViewModel;

        @Deprecated
          @NonNull
            public static ViewSpatialSoundHeadTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // Inflates with no parent and without attaching, so no parent layout params are
                // applied.
                return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_spatial_sound_head_tracking, null, false, component);
          }
    
    @Deprecated
    @NonNull
      public static ViewSpatialSoundHeadTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_spatial_sound_head_tracking, root, attachToRoot, component);
    }

  @NonNull
    public static ViewSpatialSoundHeadTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With only the inflater given, this resolves to the two-argument overload above with a
        // null component.
        return inflate(inflater, null);
  }
    @NonNull
      public static ViewSpatialSoundHeadTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

        @Deprecated
          public static ViewSpatialSoundHeadTrackingBinding bind(@NonNull View view, @Nullable Object component) {
            // Returns the binding for a view of this layout that has already been inflated.
            return ViewDataBinding.bind(component, view, com.britetix.moments.R.layout.view_spatial_sound_head_tracking);
          }
    
    public static ViewSpatialSoundHeadTrackingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
  }
}
