// Stand-in for AppCompat's AlertDialog and its builder, on the framework's AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class d_2 extends AlertDialog {
    public d_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        // create
        public d_2 a() {
            // Only title, message and buttons pass; AppCompat also applies icon, items, views.
            d_2 dialog = new d_2(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            dialog.setButton(BUTTON_NEUTRAL, a.g, a.h);
            return dialog;
        }
    }
}
