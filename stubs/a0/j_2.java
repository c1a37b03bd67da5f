// Stand-in for the notification compatibility builder, on the framework's Notification.Builder.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class j_2 {
    public final Context context;
    public final String channelId;
    public final Notification p = new Notification();  // p.icon is the small icon
    public CharSequence text;
    public int h;               // priority
    public boolean q;           // show the time
    public PendingIntent g;     // content intent
    public long n;              // timeout in milliseconds
    public boolean onlyAlertOnce;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // content text
    public j_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    // only alert once
    public j_2 c(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    // build
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(p.icon)
                .setContentText(text)
                .setPriority(h)
                .setShowWhen(q)
                .setContentIntent(g)
                .setTimeoutAfter(n)
                .setOnlyAlertOnce(onlyAlertOnce)
                .build();
    }
}
