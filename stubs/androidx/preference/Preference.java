// Stand-in for a preference: one row of the settings screen, saved under its key in the manager's file.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public class Preference {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    // change listener
    public interface d_2 {
        boolean a(Preference preference, Object newValue);
    }

    public final Context context;
    public final String key;
    public final CharSequence title;
    public e_2 manager;
    public d_2 i;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = Objects.toString(text(attrs, "key"), null);
        title = text(attrs, "title");
    }

    // An android: attribute's text, looked up where it names a resource
    public CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID, name);
    }

    // attach to the manager
    public void r(e_2 manager) {
        this.manager = manager;
    }

    // Whether the change listener lets the new value be saved
    public boolean accepts(Object newValue) {
        return i == null || i.a(this, newValue);
    }

    // The row that shows this preference on the settings screen
    public View row() {
        return titled(new TextView(context));
    }

    // A row's text view, showing the title
    public <T extends TextView> T titled(T row) {
        row.setText(title);
        row.setTextSize(18);
        row.setPadding(32, 24, 32, 24);
        return row;
    }
}
