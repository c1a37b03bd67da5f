// Stand-in for the preference manager: the default preferences file and the screen that is shown.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class e_2 {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor d;  // editor held back while e is set
    public boolean e;                   // no commit: set while the screen is inflated
    public PreferenceScreen g;          // the screen shown

    public e_2(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
