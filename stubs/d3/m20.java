// Stand-in for the ad service's main thread handler.
package d3;

import android.os.Handler;
import android.os.Looper;

public class m20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
