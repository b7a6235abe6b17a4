// Stand-in for androidx.databinding:databinding-runtime (not served): the component type that the
// data-binding compiler generates; the project passes it around and never calls a member on it.
package androidx.databinding;

public interface DataBindingComponent {
}
