/*
 * Checks with Robolectric the rules the timer's jobs rest on: the round and rest steps that
 * WorkoutProgram builds from the settings, the start counters, day counts and version migration
 * that SettingsDatabase keeps in shared preferences, and which raw resource TimerSounds loads for
 * each sound choice and signal. The first two tests set SettingsDatabase's static fields
 * themselves before building the object under test; the third gets them from a launched
 * MainActivity.
 */
package timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.caltelio.ConditionTimer.Host;
import nl.caltelio.ConditionTimer.MainActivity;
import nl.caltelio.ConditionTimer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the jobs rest on: the step list, the stored counters, and the sounds. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void workoutProgramPutsARestAfterEveryNRoundsButNotAtTheEnd() {
		// A fresh instance gives the field defaults: rests included, with a rest after every
		// round. So 3 rounds give round, rest, round, rest, round, with no rest after the last.
		SettingsDatabase settings = SettingsDatabase.instance = new SettingsDatabase();
		settings.nrWorkoutRounds = 3;
		assertEquals(Arrays.asList(1, 2, 1, 2, 1), new WorkoutProgram().steps);
		settings.nrWorkoutRounds = 4;
		settings.nrWorkoutRoundsBetweenRests = 2;
		// With 4 rounds and a rest every 2, the only rest falls after round 2, because the one
		// after round 4 would come at the end.
		assertEquals(Arrays.asList(1, 1, 2, 1, 1), new WorkoutProgram().steps);
		settings.includeRests = false;
		settings.workoutDurationSec = 20;
		WorkoutProgram program = new WorkoutProgram();
		assertEquals(Arrays.asList(1, 1, 1, 1), program.steps);
		// 4 rounds of 20 s each make 80 s, with no rest time added.
		assertEquals(80, program.totalDurationSec);
		settings.nrWorkoutRounds = 0;
		// Zero rounds give an empty list rather than an error.
		assertTrue(new WorkoutProgram().steps.isEmpty());
	}

	@Test
	public void settingsDatabaseCountsStartsAndDaysAndMigrates() {
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = SettingsDatabase.prefs = app.getSharedPreferences("nl.caltelio.ConditionTimer_preferences", 0);
		SettingsDatabase.context = app;
		SettingsDatabase first = new SettingsDatabase();
		// On empty preferences the first read counts as a first run and writes the defaults
		// checked below.
		first.readFromStorage();
		assertTrue(first.firstRun);
		// timer_tick and saved_never_ask_to_rate default to true in these reads, so false proves
		// the first run stored false.
		assertEquals("1 2 4 4 false false", prefs.getInt("saved_nr_times_started", 0) + " " + prefs.getInt("saved_app_version", 0)
				+ " " + prefs.getString("beeps_before_rest", null) + " " + prefs.getInt("volume", 0)
				+ " " + prefs.getBoolean("timer_tick", true) + " " + prefs.getBoolean("saved_never_ask_to_rate", true));

		long now = System.currentTimeMillis();
		// Poses as an older install: version 1, installed 36 hours ago, last asked to rate 71
		// hours ago.
		prefs.edit().putInt("saved_app_version", 1).putLong("saved_date_time_first_install", now - TimeUnit.HOURS.toMillis(36))
				.putLong("saved_date_time_asked_to_rate", now - TimeUnit.HOURS.toMillis(71)).commit();
		SettingsDatabase second = new SettingsDatabase();
		second.readFromStorage();
		assertFalse(second.firstRun);
		// Day counts are whole days rounded down: 36 h gives 1 and 71 h gives 2. The start count
		// goes from 1 to 2.
		assertEquals("2 1 1 2", second.appStartCount + " " + second.previousVersion + " " + second.daysSinceInstall + " " + second.daysSinceRateRequest());
		assertEquals(2, prefs.getInt("saved_app_version", 0));
		// After the read the stored previous version is already 2, while the field keeps 1 for
		// this run.
		assertEquals(2, prefs.getInt("saved_previous_app_version", 0));
	}

	@Test
	public void soundsFollowTheChoiceAndRaiseTheVolumeToTheMinimum() throws Exception {
		MainActivity activity = Host.launch().get();
		TimerSounds sounds = activity.soundPlayer;
		SettingsDatabase settings = SettingsDatabase.getInstance();
		// Choice n reads index n - 1, and choice 8 plays the same cheers as choice 1. Air horn and
		// yay have no separate preview file.
		int[] finals = {R.raw.cheers, R.raw.finalfantasy, R.raw.air_horn, R.raw.applause_drum, R.raw.epic_win, R.raw.epic_win2, R.raw.yay, R.raw.cheers};
		int[] previews = {R.raw.cheers_preview, R.raw.finalfantasy_preview, R.raw.air_horn, R.raw.applause_drum_preview,
				R.raw.epic_win_preview, R.raw.epic_win2_preview, R.raw.yay, R.raw.cheers_preview};
		for (int choice = 1; choice <= 8; choice++) {
			settings.finalSoundIndex = choice;
			sounds.playSound(3, activity);
			assertEquals(Host.sound(finals[choice - 1]), shadowOf(sounds.player).getDataSource());
			activity.playPreviewSound(choice);
			assertEquals(Host.sound(previews[choice - 1]), shadowOf(sounds.player).getDataSource());
		}
		// Signal n reads index n - 1. Signal 3 is the final sound checked above, so index 2 is
		// never read.
		int[] signals = {R.raw.one_khz, R.raw.two_khz, 0, R.raw.tick};
		for (int signal : new int[] {1, 2, 4}) {
			sounds.playSound(signal, activity);
			assertEquals(Host.sound(signals[signal - 1]), shadowOf(sounds.player).getDataSource());
		}

		AudioManager audio = activity.getSystemService(AudioManager.class);
		// An alarm volume of 1 is raised to 2, while 6 stays as it is, so 2 is the minimum.
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
		sounds.playSound(1, activity);
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0);
		sounds.playSound(1, activity);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM));

		// Once tick fails to load, the player is left null, and the next signal still plays.
		ShadowMediaPlayer.addException(Host.sound(R.raw.tick), new IOException("unreadable"));
		sounds.playSound(4, activity);
		assertNull(sounds.player);
		sounds.playSound(2, activity);
		assertEquals(Host.sound(R.raw.two_khz), shadowOf(sounds.player).getDataSource());
	}
}
