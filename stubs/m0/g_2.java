// Stand-in for the accessibility view command and its arguments.
package m0;

import android.view.View;

public interface g_2 {
    boolean a(View view, a_2 arguments);

    class a_2 {
    }
}
