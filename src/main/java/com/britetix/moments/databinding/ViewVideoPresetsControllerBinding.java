/*
 * Gives code typed handles to the views of the view_video_presets_controller layout (a four-arrow
 * pad with feedback overlays, zoom in and zoom out buttons, a save button, a toolbar and texts),
 * plus the bindable view model reference. Every static factory ends in either
 * ViewDataBinding.inflateInternal or bind with that layout id, and supplies
 * DataBindingUtil.getDefaultComponent() when the caller passes no component. The concrete subclass
 * hands in the already-located views through the constructor and implements setViewModel, which is
 * where the model is stored and rebinding is scheduled.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.home.videopage.settings.VideoPresetsControllerViewModel;

public abstract class ViewVideoPresetsControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowDown;

  @NonNull
  public final ImageButton arrowLeft;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final ImageButton arrowUp;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageButton buttonZoomIn;

  @NonNull
  public final ImageButton buttonZoomOut;

  @NonNull
  public final ImageButton centerView;

  @NonNull
  public final ConstraintLayout dpad;

  @NonNull
  public final View feedbackDown;

  @NonNull
  public final View feedbackLeft;

  @NonNull
  public final View feedbackRight;

  @NonNull
  public final View feedbackUp;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView title;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  @NonNull
  public final TextView zoomDescription;

  /**
   * Holds the view model last passed to setViewModel and stays null until then; the subclass reads
   * it both when binding values and when a click arrives.
   */
  @Bindable
  protected VideoPresetsControllerViewModel mViewModel;

  /**
   * Views arrive already located by the subclass, in this fixed parameter order; _localFieldCount
   * tells the base class how many observable slots to reserve for change listeners.
   */
  protected ViewVideoPresetsControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowDown, ImageButton arrowLeft, ImageButton arrowRight,
      ImageButton arrowUp, MaterialButton buttonSave, ImageButton buttonZoomIn,
      ImageButton buttonZoomOut, ImageButton centerView, ConstraintLayout dpad, View feedbackDown,
      View feedbackLeft, View feedbackRight, View feedbackUp, TextView instructions,
      TextView title, CenteredTitleToolbar toolbar, TextView zoomDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.buttonSave = buttonSave;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.centerView = centerView;
    this.dpad = dpad;
    this.feedbackDown = feedbackDown;
    this.feedbackLeft = feedbackLeft;
    this.feedbackRight = feedbackRight;
    this.feedbackUp = feedbackUp;
    this.instructions = instructions;
    this.title = title;
    this.toolbar = toolbar;
    this.zoomDescription = zoomDescription;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the bound
   * views at their default values.
   */
  public abstract void setViewModel(@Nullable VideoPresetsControllerViewModel viewModel);

  @Nullable
  public VideoPresetsControllerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root as a child; otherwise root is
   * used only as the parent for inflation and nothing is attached.
   */
  @NonNull
  public static ViewVideoPresetsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoPresetsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoPresetsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVideoPresetsControllerBinding>inflateInternal(inflater, R.layout.view_video_presets_controller,
                root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoPresetsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVideoPresetsControllerBinding>inflateInternal(inflater, R.layout.view_video_presets_controller, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_video_presets_controller instead of inflating
   * a new one.
   */
  public static ViewVideoPresetsControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoPresetsControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_video_presets_controller);
  }
}
