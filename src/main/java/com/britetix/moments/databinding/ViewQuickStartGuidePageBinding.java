/*
 * Declares the views and view model field of the quick start guide page layout, along with the
 * static ways to get a binding for it. The inflate overloads inflate view_quick_start_guide_page
 * through the data binding base class, and bind attaches to a view already inflated from that
 * layout. The overloads without a component pass null for it. setViewModel is left abstract so the
 * concrete binding can mark its dirty bits and schedule a rebind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewQuickStartGuidePageBinding extends ViewDataBinding {

    // bindings
    public final androidx.constraintlayout.widget.ConstraintLayout quickStartGuidePageLayout;
    public final android.widget.ScrollView quickStartGuidePageScrollView;
    public final androidx.constraintlayout.widget.Guideline sheetGuideLeft;
    public final androidx.constraintlayout.widget.Guideline sheetGuideRight;
    public final com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar;
    // variables
    protected com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel mViewModel;

    /**
     * Stores the views the concrete binding pulls out of its bindings array; _localFieldCount is
     * the number of observable slots the subclass registers.
     */
    protected ViewQuickStartGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout quickStartGuidePageLayout
        , android.widget.ScrollView quickStartGuidePageScrollView
        , androidx.constraintlayout.widget.Guideline sheetGuideLeft
        , androidx.constraintlayout.widget.Guideline sheetGuideRight
        , com.britetix.moments.ui.customviews.CenteredTitleToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickStartGuidePageLayout = quickStartGuidePageLayout;
        this.quickStartGuidePageScrollView = quickStartGuidePageScrollView;
        this.sheetGuideLeft = sheetGuideLeft;
        this.sheetGuideRight = sheetGuideRight;
        this.toolbar = toolbar;
    }
    /**
     * getViewModel returns mViewModel, so an implementation must store the value there for the
     * getter to reflect it.
     */
    public abstract void setViewModel(com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel ViewModel);
    public com.britetix.moments.ui.quickstartguide.QuickStartGuidePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null component to the overload that inflates the page layout; attachToRoot decides
     * whether the new tree is added to root.
     */
    public static ViewQuickStartGuidePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static ViewQuickStartGuidePageBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static ViewQuickStartGuidePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_quick_start_guide_page, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewQuickStartGuidePageBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_quick_start_guide_page, null, false, component);
    }
    /**
     * Binds to a view already inflated from view_quick_start_guide_page, with no component.
     */
    public static ViewQuickStartGuidePageBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewQuickStartGuidePageBinding bind(View view, Object component) {
        return bind(component, view, R.layout.view_quick_start_guide_page);
    }
}
