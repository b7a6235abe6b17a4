/*
 * Declares the typed view handles and factory methods for the year-of-birth page layout, and
 * leaves setViewModel to a subclass that fills the handles. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.view_mysound_year_of_birth. The overloads
 * without a component call DataBindingUtil.getDefaultComponent, drop its result and pass null to
 * the deprecated component overloads. The current view model is kept in mViewModel, which
 * getViewModel returns and the setViewModel implementation writes.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundYearOfBirthViewModel;

public abstract class ViewMysoundYearOfBirthBinding extends ViewDataBinding {
   public final TextView description;
   public final ConstraintLayout mySoundBirthYearLayout;
   public final Button nextBtn;
   public final NestedScrollView scrollView;
   public final NumberPicker selectYearOfBirth;
   public final TextView title;
   /**
    * Null until setViewModel runs; the subclass's bindings and its click callback read it from
    * here.
    */
   protected MySoundYearOfBirthViewModel mViewModel;

   /**
    * localFieldCount is the number of observable slots the subclass watches; each view argument is
    * stored as given in its public final field.
    */
   protected ViewMysoundYearOfBirthBinding(Object bindingComponent, View root, int localFieldCount, TextView description, ConstraintLayout mySoundBirthYearLayout, Button nextBtn, NestedScrollView scrollView, NumberPicker selectYearOfBirth, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.description = description;
      this.mySoundBirthYearLayout = mySoundBirthYearLayout;
      this.nextBtn = nextBtn;
      this.scrollView = scrollView;
      this.selectYearOfBirth = selectYearOfBirth;
      this.title = title;
   }

   @Deprecated
   public static ViewMysoundYearOfBirthBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.view_mysound_year_of_birth);
   }

   @Deprecated
   public static ViewMysoundYearOfBirthBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_year_of_birth, null, false, component);
   }

   /**
    * The default component is fetched but unused, and binding goes through the deprecated overload
    * with a null component.
    */
   public static ViewMysoundYearOfBirthBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewMysoundYearOfBirthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_year_of_birth, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, through inflate(inflater, null).
    */
   public static ViewMysoundYearOfBirthBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Same as the four-argument overload with a null component.
    */
   public static ViewMysoundYearOfBirthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public MySoundYearOfBirthViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * Implementations store the model, mark it dirty and request a rebind.
    */
   public abstract void setViewModel(MySoundYearOfBirthViewModel viewModel);
}
