/*
 * Runs the timer through Host's simulated seconds and checks the clock text, the sounds, the ring
 * and the bar, and the round labels. It also covers pause and resume, Back, the notification shown
 * while paused, and when the rate prompt appears and what its three buttons do. Dialog counts come
 * from Robolectric's list of shown dialogs, which keeps growing through each test, so the prompt
 * checks compare running totals.
 */
package nl.caltelio.ConditionTimer;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import timer.SettingsDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 to 8: the timer's run, its buttons, the notification and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nl.caltelio.ConditionTimer_preferences", 0);

	/**
	 * Sets only workout, rounds and rest; the other inputs keep their values. It then waits for
	 * the first tick.
	 */
	static void start(MainActivity activity, String workout, String rounds, String rest) throws InterruptedException {
		activity.workoutDurationInput.setText(workout);
		activity.roundsInput.setText(rounds);
		activity.restDurationInput.setText(rest);
		activity.findViewById(R.id.btn_start_timer).performClick();
		Host.awaitStart(activity);
	}

	/**
	 * The source of the player's most recent sound, which stays set after playback.
	 */
	static DataSource playing(MainActivity activity) {
		return shadowOf(activity.soundPlayer.player).getDataSource();
	}

	@Test
	public void timerRunsLeadInWorkoutsRestAndDone() throws Exception {
		MainActivity activity = Host.launch().get();
		start(activity, "10", "2", "5");
		// Slot 0 is the display at the start; each later slot is one second on.
		StringBuilder clock = new StringBuilder(activity.clockText.getText());
		DataSource[] sounds = new DataSource[30];
		sounds[0] = playing(activity);
		for (int second = 1; second < 30; second++) {
			Host.pass(1);
			clock.append(' ').append(activity.clockText.getText());
			sounds[second] = playing(activity);
			if (second == 5) {
				// One second into the first 10-second workout: the ring reads 10.0 percent and the
				// bar 5.
				assertEquals("Round 1 / 2 Workout 10.0 5", activity.roundNumberText.getText() + " " + activity.restStatusText.getText()
						+ " " + activity.timerView.pctDone + " " + activity.progressBar.getProgress());
			}
			if (second == 14) {
				assertEquals("Round 1 / 2 Rest", activity.roundNumberText.getText() + " " + activity.restStatusText.getText());
				assertEquals(activity.getColor(R.color.green_timer_background_rest), ((ColorDrawable) activity.timerLayout.getBackground()).getColor());
			}
		}
		// The lead-in shows 0:10 from seconds 0 to 4, the workout runs from 0:10 at 4 down to 0:01
		// at 13, and the rest runs from 0:05 at 14. Round 2 starts at 19 and "Done" appears at 29.
		assertEquals("0:10 0:10 0:10 0:10 0:10 0:09 0:08 0:07 0:06 0:05 0:04 0:03 0:02 0:01 0:05 0:04 0:03 0:02 0:01 "
				+ "0:10 0:09 0:08 0:07 0:06 0:05 0:04 0:03 0:02 0:01 Done", clock.toString());
		assertEquals(Host.sound(R.raw.one_khz), sounds[3]);   // lead-in beeps
		assertEquals(Host.sound(R.raw.two_khz), sounds[9]);   // the workout began at 4, then quiet
		assertEquals(Host.sound(R.raw.one_khz), sounds[10]);  // beeps before the rest
		assertEquals(Host.sound(R.raw.two_khz), sounds[14]);  // the rest begins
		assertEquals(Host.sound(R.raw.cheers), sounds[29]);
		// After the last round the bar is full, both timer buttons are disabled and the timer has
		// stopped.
		assertEquals("Round 2 / 2 100", activity.roundNumberText.getText() + " " + activity.progressBar.getProgress());
		assertFalse(activity.findViewById(R.id.btn_start2).isEnabled() || activity.findViewById(R.id.btn_pause2).isEnabled());
		assertFalse(activity.timer.running);
	}

	@Test
	public void pauseHoldsTheClockStartResumesAndBackStops() throws Exception {
		MainActivity activity = Host.launch().get();
		start(activity, "30", "1", "5");
		// The workout shows 0:30 at second 4, so after 6 seconds it reads 0:28.
		Host.pass(6);
		activity.findViewById(R.id.btn_pause2).performClick();
		Host.pass(3);
		// Three paused seconds leave the clock unchanged.
		assertEquals("0:28", activity.clockText.getText().toString());
		assertTrue(activity.findViewById(R.id.btn_start2).isEnabled());
		activity.findViewById(R.id.btn_start2).performClick();
		// Resuming starts a new first tick, which must be awaited like a start.
		Host.awaitStart(activity);
		Host.pass(2);
		assertEquals("0:25", activity.clockText.getText().toString());
		activity.findViewById(R.id.btn_back2).performClick();
		Host.pass(2);
		// After Back, two more seconds do not move the clock.
		assertEquals("0:25", activity.clockText.getText().toString());
		assertTrue(activity.startScreen.isShown());
		assertFalse(activity.timer.running);
	}

	@Test
	public void notificationShowsTheTimerWhileInTheBackground() throws Exception {
		ActivityController<MainActivity> controller = Host.launch();
		MainActivity activity = controller.get();
		start(activity, "30", "2", "5");
		Host.pass(5);
		// Pausing the activity with the timer running posts notification id 1.
		controller.pause();
		NotificationManager notifications = activity.getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(notifications).size());
		Host.pass(1);
		// The notification text is updated each second with the round and the time left.
		assertEquals("Round 1 / 2   Workout 0:28", shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Host.pass(1);
		assertEquals("Round 1 / 2   Workout 0:27", shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	/** A fourth start, five days after the install, one workout before the prompt is due. */
	MainActivity launchDueToRate() throws Exception {
		// Three saved starts become four with this launch. With no lead-in beeps, each 10-second
		// workout ends within the 10 seconds that promptsAfterWorkout passes.
		prefs.edit().putInt("saved_nr_times_started", 3).putInt("saved_nr_times_workout_completed", 4)
				.putLong("saved_date_time_first_install", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5))
				.putString("beeps_before_start", "0").commit();
		return Host.launch().get();
	}

	static int promptsAfterWorkout(MainActivity activity) throws InterruptedException {
		start(activity, "10", "1", "5");
		Host.pass(10);
		// The total of dialogs shown so far in the test, not just this one's.
		return ShadowDialog.getShownDialogs().size();
	}

	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Drains the looper so the button's handler has run.
		Host.pass(0);
	}

	@Test
	public void ratePromptOpensTheStoreAndStopsAsking() throws Exception {
		MainActivity activity = launchDueToRate();
		assertEquals(1, promptsAfterWorkout(activity));
		// The positive button opens the store and sets never-ask.
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=nl.caltelio.ConditionTimer", store.getAction() + " " + store.getData());
		assertTrue(prefs.getBoolean("saved_never_ask_to_rate", false));
		SettingsDatabase.getInstance().completionsBeforeRateAsk = 0;
		// Even with completionsBeforeRateAsk at 0, never-ask keeps the total at 1.
		assertEquals(1, promptsAfterWorkout(activity));
	}

	@Test
	public void ratePromptWaitsForEveryConditionAndLaterOrNever() throws Exception {
		MainActivity activity = launchDueToRate();
		SettingsDatabase settings = SettingsDatabase.getInstance();
		// Each change below leaves one condition unmet, so the first three workouts add no prompt.
		settings.appStartCount = 3;
		assertEquals(0, promptsAfterWorkout(activity));
		settings.appStartCount = 4;
		settings.daysSinceInstall = 2;
		assertEquals(0, promptsAfterWorkout(activity));
		settings.daysSinceInstall = 3;
		settings.completionsBeforeRateAsk = 8;
		assertEquals(0, promptsAfterWorkout(activity));
		// With all values met, the fourth workout shows the prompt.
		assertEquals(1, promptsAfterWorkout(activity));
		assertEquals(13, prefs.getInt("saved_nr_times_workout_completed_before_ask_to_rate", 0));
		// The negative button leaves asking on, so the next workout prompts again.
		answer(AlertDialog.BUTTON_NEGATIVE);
		settings.completionsBeforeRateAsk = 0;
		assertEquals(2, promptsAfterWorkout(activity));
		// The neutral button sets never-ask, so the total stays at 2.
		answer(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(prefs.getBoolean("saved_never_ask_to_rate", false));
		assertEquals(2, promptsAfterWorkout(activity));
	}
}
