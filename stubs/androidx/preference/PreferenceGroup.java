// Stand-in for a preference group: holds its child preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void r(e_2 manager) {
        super.r(manager);
        for (Preference child : children) {
            child.r(manager);
        }
    }

    // detach from the manager
    public void u() {
        r(null);
    }

    // find a child by its key
    public Preference G(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
        }
        return null;
    }
}
