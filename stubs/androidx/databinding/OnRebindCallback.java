// Stand-in for androidx.databinding:databinding-runtime (not served): told before and after a binding
// runs its pending bindings; onPreBind returning false cancels that pass (bindingcollectionadapter uses it).
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
