// Stand-in for the AppCompat activity base: a framework Activity with its fragment manager.
package f;

import android.app.Activity;

import androidx.fragment.app.c0_2;

public class h_2 extends Activity {
    public c0_2 m() {
        return new c0_2(getFragmentManager());
    }
}
