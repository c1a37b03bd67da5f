// Stand-in for the base of a binder proxy: the remote binder and its interface descriptor.
package g3;

import android.os.IBinder;

public class a_2 {
    public final IBinder e;
    public final String f;

    public a_2(IBinder binder, String descriptor) {
        this.e = binder;
        this.f = descriptor;
    }
}
