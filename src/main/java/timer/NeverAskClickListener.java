/*
 * Handles a dialog button click by calling setNeverAskToRate on the SettingsDatabase passed in,
 * which sets the flag in memory and writes it to shared preferences.
 */
package timer;

import android.content.DialogInterface;

import nl.caltelio.ConditionTimer.MainActivity;

public class NeverAskClickListener implements DialogInterface.OnClickListener {
    public final SettingsDatabase settings;

    public NeverAskClickListener(MainActivity activity, SettingsDatabase settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Remember not to ask to rate again.
        settings.setNeverAskToRate();
    }
}
