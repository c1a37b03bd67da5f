/*
 * Builds the settings screen from the R.xml.prefs resource and hooks the final-sound list so each
 * new choice is previewed. m0 needs the field Y to be non-null, otherwise it throws. It inflates
 * the XML, attaches the screen to the manager, applies any pending editor, optionally narrows to
 * the sub-screen named by rootKey and installs that as the manager's root. Finally it finds the
 * final_sound ListPreference and sets changeListener on it.
 */
package timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import nl.caltelio.ConditionTimer.MainActivity;
import nl.caltelio.ConditionTimer.R;

public class SettingsFragment extends androidx.preference.b_2 {

    /**
     * The new value arrives as a String holding the sound index, the same form readSettings parses
     * for finalSoundIndex; a non-numeric value throws NumberFormatException.
     */
    public Preference.d_2 changeListener = new Preference.d_2() {
        @Override
        public boolean a(Preference preference, Object newValue) {
            // Preview the chosen final sound and keep the choice.
            MainActivity.instance.playPreviewSound(Integer.parseInt((String) newValue));
            return true;
        }
    };

    @Override
    public void m0(Bundle bundle, String rootKey) {
        androidx.preference.e_2 manager = this.Y;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context context = this.l();
            // Flag e is held true only while inflating and applying the editor, and is cleared
            // after that.
            manager.e = true;
            w0.e_2 inflater = new w0.e_2(context, manager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.prefs);

            Preference screen;
            try {
                // The parser is closed in finally so it is released even if inflation throws.
                screen = inflater.c(parser, null);
            } finally {
                parser.close();
            }

            // The cast expects the XML root to be a PreferenceScreen; any other root throws
            // ClassCastException.
            PreferenceScreen prefScreen = (PreferenceScreen) screen;
            prefScreen.r(manager);
            SharedPreferences.Editor editor = manager.d;
            if (editor != null) {
                editor.apply();
            }

            manager.e = false;
            // With a rootKey, whatever G returns for it must be a PreferenceScreen; null or any
            // other type throws IllegalArgumentException.
            if (rootKey != null) {
                screen = prefScreen.G(rootKey);
                if (!(screen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }

                prefScreen = (PreferenceScreen) screen;
            }

            // The root is replaced only when the new screen differs from the current g, and the
            // old one has u called on it first.
            PreferenceGroup oldRoot = manager.g;
            if (prefScreen != oldRoot) {
                if (oldRoot != null) {
                    oldRoot.u();
                }

                manager.g = prefScreen;
                if (prefScreen != null) {
                    a0 = true;
                    if (b0 && !d0.hasMessages(1)) {
                        d0.obtainMessage(1).sendToTarget();
                    }
                }
            }

            // If d returns null for the final_sound key, no listener is installed.
            ListPreference finalSound = (ListPreference) d(C(R.string.final_sound));
            if (finalSound != null) {
                finalSound.i = this.changeListener;
            }
        }
    }
}
