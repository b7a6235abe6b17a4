/*
 * Gives typed access to the views of the seal-test intro layout and holds its
 * SealTestIntroViewModel. Its static inflate and bind factories pass layout view_seal_test_intro
 * to the data binding library, which builds the concrete subclass. That subclass implements
 * setViewModel and decides how the model reaches the views, so callers should obtain instances
 * only through these factories.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.sealtest.pages.SealTestIntroViewModel;

public abstract class ViewSealTestIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ANCImageView;

  @NonNull
  public final TextView ANCText;

  @NonNull
  public final TextView audioExperienceText;

  @NonNull
  public final ImageView audioIconImageView;

  @NonNull
  public final ImageView deepBaseImageView;

  @NonNull
  public final TextView deepBaseImageViewText;

  @NonNull
  public final ConstraintLayout sealTestIntroLayout;

  @NonNull
  public final ScrollView sealTestIntroScrollview;

  @NonNull
  public final MaterialButton startTheTestButton;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until a model has been set.
   */
  protected SealTestIntroViewModel mViewModel;

  protected ViewSealTestIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ANCImageView, TextView ANCText, TextView audioExperienceText,
      ImageView audioIconImageView, ImageView deepBaseImageView, TextView deepBaseImageViewText,
      ConstraintLayout sealTestIntroLayout, ScrollView sealTestIntroScrollview,
      MaterialButton startTheTestButton, TextView title) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ANCImageView = ANCImageView;
    this.ANCText = ANCText;
    this.audioExperienceText = audioExperienceText;
    this.audioIconImageView = audioIconImageView;
    this.deepBaseImageView = deepBaseImageView;
    this.deepBaseImageViewText = deepBaseImageViewText;
    this.sealTestIntroLayout = sealTestIntroLayout;
    this.sealTestIntroScrollview = sealTestIntroScrollview;
    this.startTheTestButton = startTheTestButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SealTestIntroViewModel viewModel);

  @Nullable
  public SealTestIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSealTestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands a null component to the four-argument overload, so the binding uses no custom binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewSealTestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the intro layout under root, attaching it only if attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ViewSealTestIntroBinding>inflateInternal(inflater, R.layout.view_seal_test_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSealTestIntroBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSealTestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSealTestIntroBinding>inflateInternal(inflater, R.layout.view_seal_test_intro, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from view_seal_test_intro; the layout id passed on
   * tells the library which binding to build.
   */
  public static ViewSealTestIntroBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewSealTestIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_seal_test_intro);
  }
}
