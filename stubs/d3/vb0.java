// Stand-in for the ad service's mediation start-up: it keeps the context it is given.
package d3;

import android.content.Context;

public class vb0 {
    public static vb0 g;
    public Context context;

    public void k(Context context, String appId) {
        this.context = context;
    }
}
