// Stand-in for a list preference: its row opens a list of the entries, and a choice is saved as the
// entry's value string.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public class ListPreference extends Preference {
    public final CharSequence[] entries, entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entries", 0));
        entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entryValues", 0));
    }

    @Override
    public View row() {
        TextView row = (TextView) super.row();
        showChoice(row);
        row.setOnClickListener(view -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, chosen(), (dialog, which) -> {
                    String value = entryValues[which].toString();
                    if (accepts(value)) {
                        manager.preferences.edit().putString(key, value).apply();
                        showChoice(row);
                    }
                    dialog.dismiss();
                })
                .show());
        return row;
    }

    // The index of the saved value among the entry values, or -1
    public int chosen() {
        return Arrays.asList(entryValues).indexOf(manager.preferences.getString(key, null));
    }

    public void showChoice(TextView row) {
        int chosen = chosen();
        row.setText(chosen < 0 ? title : title + "\n" + entries[chosen]);
    }
}
