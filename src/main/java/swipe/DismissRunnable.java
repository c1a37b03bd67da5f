/*
 * Pushes a swiped view off screen when the behavior's s check passes for it, moving it one full
 * width left or right by swipe direction and layout direction and hiding it; it returns false when
 * the check fails.
 */
package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import m0.g_2;

public class DismissRunnable implements g_2 {

    public final SwipeDismissBehavior swipeBehavior;

    public DismissRunnable(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public boolean a(View view, g_2.a_2 arguments) {
        if (swipeBehavior.s(view)) {
            boolean dismissToStart;
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // direction 0 in RTL or direction 1 in LTR moves the view to the left
            if ((swipeBehavior.c == 0 && isRtl) ||
                    (swipeBehavior.c == 1 && !isRtl))
                dismissToStart = true;
            else
                dismissToStart = false;

            // Example: a 300-pixel-wide view moves by -300 when dismissToStart is set, or by +300
            // otherwise, so it always shifts exactly one width.
            int left = view.getWidth();
            if(dismissToStart)
                left = -left;

            view.offsetLeftAndRight(left);
            view.setAlpha(0.0F);

            return true;
        }
        return false;
    }
}
