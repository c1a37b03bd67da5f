// Stand-in for the notification manager compatibility class, on the framework's NotificationManager.
package a0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class n_2 {
    public final NotificationManager manager;

    public n_2(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    // notify
    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
