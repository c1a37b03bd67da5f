// Stand-in for the ad service's task that tells a listener the initialization status.
package h2;

import com.google.android.gms.internal.ads.c0_2;

public class g_2 implements Runnable {
    public final c0_2 settings;
    public final e2.c_2 listener;

    public g_2(c0_2 settings, e2.c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.g);
    }
}
