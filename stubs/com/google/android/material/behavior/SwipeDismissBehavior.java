// Stand-in for the material swipe-dismiss behaviour: c is the swipe direction (0 start to end,
// 1 end to start), and every view can be dismissed.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int c;

    // whether the view can be swiped away
    public boolean s(View view) {
        return true;
    }
}
