/*
 * Handles a click in a dialog. It records in the settings never to ask for a rating again, then
 * opens the app's store page.
 */
package timer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import nl.caltelio.ConditionTimer.MainActivity;

public class RateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final SettingsDatabase settings;

    public RateClickListener(MainActivity activity, SettingsDatabase settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Once rated, never ask again; then open the app's page in the store.
        settings.setNeverAskToRate();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
