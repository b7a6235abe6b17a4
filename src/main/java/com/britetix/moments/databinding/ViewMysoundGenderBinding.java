/*
 * Holds the typed view fields and factory methods for the view_mysound_gender layout and leaves
 * the data wiring to a subclass that implements setViewModel. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_mysound_gender,
 * and the overloads without a component argument pass null for it. The subclass constructor hands
 * in the views it located, which these final fields keep for direct access.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mysound.pages.MySoundGenderViewModel;

public abstract class ViewMysoundGenderBinding extends ViewDataBinding {

    // Text Views
    @NonNull
    public final android.widget.TextView description;
    // Constraint Layouts
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mySoundGenderLayout;
    /**
     * This field is written by the subclass's setViewModel and returned by getViewModel; it stays
     * null until a view model is set.
     */
    protected MySoundGenderViewModel mViewModel;
    // Buttons
    @NonNull
    public final android.widget.Button nextBtn;
    // Scroll view
    @NonNull
    public final android.widget.ScrollView scrollView;
    // Text Views
    @NonNull
    public final android.widget.TextView selectGenderFemale;
    @NonNull
    public final android.widget.TextView selectGenderMale;
    @NonNull
    public final android.widget.TextView selectGenderOther;
    @NonNull
    public final android.widget.TextView title;

    /**
     * _localFieldCount is the number of observables the subclass follows, and it goes straight to
     * ViewDataBinding along with the root.
     */
    protected ViewMysoundGenderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView description
            , androidx.constraintlayout.widget.ConstraintLayout mySoundGenderLayout
            , android.widget.Button nextBtn
            , android.widget.ScrollView scrollView
            , android.widget.TextView selectGenderFemale
            , android.widget.TextView selectGenderMale
            , android.widget.TextView selectGenderOther
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.mySoundGenderLayout = mySoundGenderLayout;
        this.nextBtn = nextBtn;
        this.scrollView = scrollView;
        this.selectGenderFemale = selectGenderFemale;
        this.selectGenderMale = selectGenderMale;
        this.selectGenderOther = selectGenderOther;
        this.title = title;
    }

    @Nullable
    @Deprecated
    public static ViewMysoundGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the given parent only supplies layout parameters and the caller
        // must add the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_gender, root, attachToRoot, bindingComponent);
    }
    
    @Nullable
    public static ViewMysoundGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Nullable
    @Deprecated
    public static ViewMysoundGenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_mysound_gender, null, false, bindingComponent);
    }

    @Nullable
    public static ViewMysoundGenderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    
    public abstract void setViewModel(@Nullable MySoundGenderViewModel viewModel);
    @Nullable
    public MySoundGenderViewModel getViewModel() {
        return  mViewModel;
    }

    @NonNull
    public static ViewMysoundGenderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ViewMysoundGenderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one,
        // using the layout id to build the matching binding.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.view_mysound_gender);
    }
}
