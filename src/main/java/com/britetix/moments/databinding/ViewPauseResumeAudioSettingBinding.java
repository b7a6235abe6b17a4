/*
 * Declares the abstract binding for the pause/resume audio settings layout. It keeps final
 * references to the header text, the three FrameLayout containers and the current
 * PauseResumeAudioViewModel. The static inflate and bind methods pass
 * R.layout.view_pause_resume_audio_setting to ViewDataBinding, and the overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() before delegating to the deprecated
 * variants. Setting the view model is left to the concrete subclass, which also decides how the
 * views react to it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.PauseResumeAudioViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewPauseResumeAudioSettingBinding extends ViewDataBinding {
  /**
   * Container that the subclass shows or hides from the view model's auto-pause-music support flag
   * and fills with the auto-pause-music child view model.
   */
  @NonNull
  public final FrameLayout callerIdViewModel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout hearThroughModeMixViewModel;

  @NonNull
  public final FrameLayout hearThroughModeViewModel;

  /**
   * Last model handed to setViewModel; it is read by getViewModel and by each binding pass, and
   * may be null.
   */
  @Bindable
  protected PauseResumeAudioViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated layout and the number
   * of observables they watch.
   */
  protected ViewPauseResumeAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout callerIdViewModel, TextView headerText, FrameLayout hearThroughModeMixViewModel,
      FrameLayout hearThroughModeViewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callerIdViewModel = callerIdViewModel;
    this.headerText = headerText;
    this.hearThroughModeMixViewModel = hearThroughModeMixViewModel;
    this.hearThroughModeViewModel = hearThroughModeViewModel;
  }

  @Deprecated
  public static ViewPauseResumeAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPauseResumeAudioSettingBinding>inflateInternal(inflater, R.layout.view_pause_resume_audio_setting, null, false, component);
  }

  @Deprecated
  public static ViewPauseResumeAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPauseResumeAudioSettingBinding>inflateInternal(inflater, R.layout.view_pause_resume_audio_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewPauseResumeAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id instead of inflating a new one.
    return bind(component, view, R.layout.view_pause_resume_audio_setting);
  }

  public static ViewPauseResumeAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPauseResumeAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPauseResumeAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PauseResumeAudioViewModel viewModel);

  @Nullable
  public PauseResumeAudioViewModel getViewModel() {
    return mViewModel;
  }
}
