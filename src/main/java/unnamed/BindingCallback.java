/*
 * Base callback with an empty onPrepared hook, leaving onBound and isValid for subclasses to
 * supply.
 */
package unnamed;

import androidx.databinding.n;

public abstract class BindingCallback {

	public void onPrepared(n vb) {

	}

	public abstract void onBound(n vb);

	public abstract boolean isValid(n vb);
}
