// Stand-in for a check box preference: its row is a check box, and a tick saves the boolean.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View row() {
        CheckBox row = titled(new CheckBox(context));
        row.setChecked(manager.preferences.getBoolean(key, false));
        row.setOnCheckedChangeListener((box, checked) -> {
            if (accepts(checked)) {
                manager.preferences.edit().putBoolean(key, checked).apply();
            }
        });
        return row;
    }
}
