/*
 * Shows or hides the MapView according to an observed showMap flag. setShowMap registers the flag
 * as local field 0, so later changes to it come back through onFieldChange and set bit 0x1.
 * invalidateAll sets 0x2. executeBindings reacts to either bit by reading the flag and setting the
 * map's visibility. A null flag reads as false and hides the map.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.mapbox.maps.MapView;

import androidx.databinding.DataBindingComponent;

public class ViewMapboxBindingImpl extends ViewMapboxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewMapboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot, because the MapView is itself the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMapboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MapView) bindings[0]
            );
        this.mapView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setShowMap((ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setShowMap(ObservableBoolean ShowMap) {
        // Registering before the field is stored moves observation from the old flag to the new
        // one; passing null just stops observing.
        updateRegistration(0, ShowMap);
        this.mShowMap = ShowMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowMap((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMap(ObservableBoolean ShowMap
, int fieldId) {
        // fieldId 0 reports a change to the flag's value; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean showMap = mShowMap;
        boolean showMapGet = false;
        // read showMap.get() ? View.VISIBLE : View.INVISIBLE
        int showMapGetViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no flag, showMapGet stays false, so the map becomes INVISIBLE.
            if (showMap != null) {
                // read showMap.get()
                showMapGet = showMap.get();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showMapGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, a flag holding true gives VISIBLE. INVISIBLE rather than GONE keeps
                // the map's layout space while it is hidden.
                showMapGetViewVISIBLEViewINVISIBLE = showMapGet ? View.VISIBLE : View.INVISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                this.mapView.setVisibility(showMapGetViewVISIBLEViewINVISIBLE);
            }
        }
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
