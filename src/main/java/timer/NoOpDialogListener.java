/*
 * Dialog click listener that performs no action when its button is pressed; the constructor
 * ignores the activity it receives.
 */
package timer;

import android.content.DialogInterface;

import nl.caltelio.ConditionTimer.MainActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do.
    }
}
