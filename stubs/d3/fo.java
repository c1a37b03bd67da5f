// Stand-in for the ad service's flags: their definitions and reader. Without an ad network the
// initialization flag is off.
package d3;

import android.content.Context;

public class fo {
    public static final bo<Boolean> i3 = new bo<>(false);

    // load the flags: this stand-in keeps the defaults
    public static void a(Context context) {
    }

    // read a flag
    public <T> T a(bo<T> flag) {
        return flag.value;
    }
}
