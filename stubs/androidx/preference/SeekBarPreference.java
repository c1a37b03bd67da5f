// Stand-in for a seek bar preference: its row slides from 0 to android:max and saves the int.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends Preference {
    public final int max;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs.getAttributeIntValue(ANDROID, "max", 100);
    }

    @Override
    public View row() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView label = (TextView) super.row();
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        // An unset key reads 0, ignoring android:defaultValue, unlike AndroidX.
        bar.setProgress(manager.preferences.getInt(key, 0));
        label.setText(title + ": " + bar.getProgress());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves every change, even mid-drag; AndroidX by default saves a drag on release.
                if (accepts(progress)) {
                    manager.preferences.edit().putInt(key, progress).apply();
                    label.setText(title + ": " + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        row.addView(label);
        row.addView(bar);
        return row;
    }
}
