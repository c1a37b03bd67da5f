// Stand-in for the view compatibility helper, on the framework's View.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public class u_2 {
    public static final WeakHashMap<View, a0_2> a = new WeakHashMap<>();  // animators by view

    // move a view sideways
    public static void n(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static class d_2 {
        // the layout direction: 1 is right to left
        public static int d(View view) {
            return view.getLayoutDirection();
        }
    }
}
