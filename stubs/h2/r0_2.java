// Stand-in for the ad service's logger, on android.util.Log.
package h2;

import android.util.Log;

public class r0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
