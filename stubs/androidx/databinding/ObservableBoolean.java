// Stand-in for androidx.databinding:databinding-runtime (not served): an observable boolean.
package androidx.databinding;

import java.io.Serializable;

/**
 * Unlike the library's class, this one is Serializable but not Parcelable.
 */
public class ObservableBoolean extends BaseObservableField implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
