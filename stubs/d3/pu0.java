// Stand-in for the ad service's initialization status: initialization unavailable.
package d3;

import com.google.android.gms.internal.ads.c0_2;

public class pu0 implements e2.b_2 {
    public final c0_2 settings;

    public pu0(c0_2 settings) {
        this.settings = settings;
    }
}
