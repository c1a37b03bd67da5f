/*
 * Checks that choices made on the settings screen are saved to the shared preferences and change
 * the next run. It picks the final sound and the lead-in beeps, sets the volume and the tick, then
 * runs one workout and checks each sound and the alarm volume.
 */
package nl.caltelio.ConditionTimer;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import timer.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Options opens the settings screen, whose changes are saved and used by the next run. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The app's default preferences file, which the settings screen writes.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nl.caltelio.ConditionTimer_preferences", 0);

	/**
	 * A row click opens a list dialog. pass(0) drains the main looper so the chosen item is
	 * applied before anything is asserted.
	 */
	static void choose(View row, int item) {
		row.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Host.pass(0);
	}

	@Test
	public void optionsChangeTheSettingsThatTheNextRunUses() throws Exception {
		MainActivity activity = Host.launch().get();
		activity.findViewById(R.id.btn_options).performClick();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		Host.pass(0);
		// Beeps before start, before workout and before rest, final sound, minimum volume, timer tick
		ViewGroup rows = ((SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.activity_settings)).list;
		// Item 1 of the final-sound row is the fanfare; choosing it plays its preview at once.
		choose(rows.getChildAt(3), 1);
		assertEquals(Host.sound(R.raw.finalfantasy_preview), shadowOf(activity.soundPlayer.player).getDataSource());
		assertEquals("Final sound\nFanfare", ((TextView) rows.getChildAt(3)).getText().toString());
		// Item 2 of the first row stores "2" as beeps_before_start.
		choose(rows.getChildAt(0), 2);
		((SeekBar) ((ViewGroup) rows.getChildAt(4)).getChildAt(1)).setProgress(7);
		// Clicking the tick row turns timer_tick on.
		rows.getChildAt(5).performClick();
		assertEquals("2 2 7 true", prefs.getString("beeps_before_start", null) + " " + prefs.getString("final_sound", null)
				+ " " + prefs.getInt("volume", 0) + " " + prefs.getBoolean("timer_tick", false));
		settings.finish();

		// A 10-second workout, one round, 5-second rest.
		TimerTest.start(activity, "10", "1", "5");
		// With two lead-in beeps, the two_khz start tone is playing after 2 seconds.
		Host.pass(2);
		assertEquals(Host.sound(R.raw.two_khz), TimerTest.playing(activity));
		// One second later the tick is playing.
		Host.pass(1);
		assertEquals(Host.sound(R.raw.tick), TimerTest.playing(activity));
		Host.pass(9);
		// Nine more seconds end the only round with the fanfare chosen above.
		assertEquals(Host.sound(R.raw.finalfantasy), TimerTest.playing(activity));
		// The volume of 7 saved above shows up as alarm stream volume 4.
		assertEquals(4, activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_ALARM));
	}
}
