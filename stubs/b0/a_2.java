// Stand-in for the context compatibility helper.
package b0;

import android.content.Context;

public class a_2 {
    // The colour of a resource id
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
