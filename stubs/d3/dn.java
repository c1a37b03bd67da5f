// Stand-in for the ad service's initialization callback, which this stand-in's service never calls.
package d3;

import com.google.android.gms.internal.ads.c0_2;

public class dn {
    public final c0_2 settings;

    public dn(c0_2 settings) {
        this.settings = settings;
    }
}
