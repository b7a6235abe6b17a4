/*
 * Empty abstract Activity subclass that adds no behaviour of its own.
 */
package unnamed;

import android.app.Activity;

public abstract class BaseActivity2 extends Activity {
}
