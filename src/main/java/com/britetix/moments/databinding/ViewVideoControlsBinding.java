/*
 * Exposes every view of the view_video_controls layout together with a DpadControlViewModel. The
 * views are a D-pad of four arrow buttons with a center view and four feedback views, buttons for
 * volume, mute, zoom and two presets, and title and description texts. Static factories either
 * inflate that layout, optionally into a parent, or wrap a view already inflated from it.
 * ViewDataBinding chooses the concrete binding class. The overloads without a component fetch the
 * default component and then delegate with null, and the overloads that take a component are
 * marked deprecated.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.videopage.remotecontrol.DpadControlViewModel;

public abstract class ViewVideoControlsBinding extends ViewDataBinding {

  public final ImageButton arrowDown;
  public final ImageButton arrowLeft;
  public final ImageButton arrowRight;
  public final ImageButton arrowUp;
  public final ImageButton buttonLowerVolume;
  public final ImageButton buttonMute;
  public final ImageButton buttonPresetOne;
  public final ImageButton buttonPresetTwo;
  public final ImageButton buttonRaiseVolume;
  public final ImageButton buttonZoomIn;
  public final ImageButton buttonZoomOut;
  public final ImageButton centerView;
  public final ConstraintLayout dpad;
  /**
   * The feedback views are plain Views, one for each direction, and this class gives them no
   * behavior.
   */
  public final View feedbackDown;
  public final View feedbackLeft;
  public final View feedbackRight;
  public final View feedbackUp;
  public final TextView presetsDescription;
  public final TextView title;
  public final TextView volumeTitle;
  public final TextView zoomDescription;
  /**
   * This is set only by the subclass's setViewModel, so getViewModel returns null until that is
   * called.
   */
  protected DpadControlViewModel mViewModel;

  /**
   * The arguments must follow the view order that the subclass passes from its mapped bindings
   * array. Swapping two ImageButton arguments still compiles but wires the wrong buttons to the
   * fields.
   */
  protected ViewVideoControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrowDown, ImageButton arrowLeft, ImageButton arrowRight, ImageButton arrowUp,
      ImageButton buttonLowerVolume, ImageButton buttonMute, ImageButton buttonPresetOne,
      ImageButton buttonPresetTwo, ImageButton buttonRaiseVolume, ImageButton buttonZoomIn,
      ImageButton buttonZoomOut, ImageButton centerView, ConstraintLayout dpad, View feedbackDown,
      View feedbackLeft, View feedbackRight, View feedbackUp, TextView presetsDescription,
      TextView title, TextView volumeTitle, TextView zoomDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.buttonLowerVolume = buttonLowerVolume;
    this.buttonMute = buttonMute;
    this.buttonPresetOne = buttonPresetOne;
    this.buttonPresetTwo = buttonPresetTwo;
    this.buttonRaiseVolume = buttonRaiseVolume;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.centerView = centerView;
    this.dpad = dpad;
    this.feedbackDown = feedbackDown;
    this.feedbackLeft = feedbackLeft;
    this.feedbackRight = feedbackRight;
    this.feedbackUp = feedbackUp;
    this.presetsDescription = presetsDescription;
    this.title = title;
    this.volumeTitle = volumeTitle;
    this.zoomDescription = zoomDescription;
  }

  public abstract void setViewModel(DpadControlViewModel viewModel);

  public DpadControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  public static ViewVideoControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewVideoControlsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_controls, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  public static ViewVideoControlsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewVideoControlsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.view_video_controls, null, false, component);
  }

  /**
   * Use this when the view already exists, since it reaches the views without inflating them
   * again.
   */
  public static ViewVideoControlsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewVideoControlsBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view,
        R.layout.view_video_controls);
  }
}
