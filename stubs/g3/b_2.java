// Stand-in for the base of a binder stub: a framework Binder.
package g3;

import android.os.Binder;

public class b_2 extends Binder {
}
