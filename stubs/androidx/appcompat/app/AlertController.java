// Stand-in for AppCompat's alert controller: only its parameter holder, read by d_2.a_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public CharSequence d, f, g, i, k;               // title, message, neutral, positive and negative texts
        public DialogInterface.OnClickListener h, j, l;  // neutral, positive and negative listeners

        public b_2(Context context) {
            a = context;
        }
    }
}
