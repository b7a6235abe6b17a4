/*
 * Declares the typed binding for the view_music_player layout: it holds the MusicPlayerViewModel
 * variable and offers static inflate and bind factories, while a subclass must supply
 * setViewModel. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, which do the inflating or binding against R.layout.view_music_player.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel;

public abstract class ViewMusicPlayerBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MusicPlayerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ViewMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MusicPlayerViewModel ViewModel);

  @Nullable
  public MusicPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_music_player under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewMusicPlayerBinding>inflateInternal(inflater, R.layout.view_music_player, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view.
    return ViewDataBinding.<ViewMusicPlayerBinding>inflateInternal(inflater, R.layout.view_music_player, null, false, component);
  }

  public static ViewMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to hold.
    return (ViewMusicPlayerBinding)bind(component, view, R.layout.view_music_player);
  }
}
