/*
 * Launches the app through Host and drives the start screen by clicking buttons and editing
 * inputs. It checks that saved values come back, that the unit buttons convert numbers and that
 * the rest checkbox greys inputs. It checks that a start clamps and saves every input, that share
 * and quit work, that the banners report no ad and that the gradient views pick their shader. The
 * values come from the shared preferences, read back directly.
 */
package nl.caltelio.ConditionTimer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.c0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4 and 10 to 12: the start screen, its buttons, the banners and the gradient views. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nl.caltelio.ConditionTimer_preferences", 0);

	/**
	 * Joins each view's text with single spaces and trims the trailing one, e.g. "2" and "min"
	 * give "2 min".
	 */
	static String shown(TextView... views) {
		StringBuilder text = new StringBuilder();
		for (TextView view : views) {
			text.append(view.getText()).append(' ');
		}
		return text.toString().trim();
	}

	static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void savedValuesComeBackAndTheStartIsCounted() throws Exception {
		// A units flag of false shows the value in minutes, so 120 seconds shows as "2 min". The
		// rest duration, with no saved unit, shows as "45 sec".
		prefs.edit().putInt("saved_workout_duration_sec", 120).putBoolean("saved_workout_duration_units", false)
				.putInt("saved_nr_workout_rounds", 5).putBoolean("saved_include_rests", false)
				.putInt("saved_rest_duration_sec", 45).putInt("saved_nr_workout_rounds_between_rests", 3).commit();
		MainActivity activity = Host.launch().get();
		assertEquals("2 min 5 45 sec 3", shown(activity.workoutDurationInput, activity.workoutUnitButton, activity.roundsInput,
				activity.restDurationInput, activity.restUnitButton, activity.roundsBetweenRestsInput));
		assertFalse(activity.restIntervalCheckBox.isChecked());
		// Launching counts as one start.
		assertEquals(1, prefs.getInt("saved_nr_times_started", 0));
		// The first-install time is set during this launch, so it is less than a minute old.
		assertTrue(System.currentTimeMillis() - prefs.getLong("saved_date_time_first_install", 0) < 60_000);
	}

	@Test
	public void unitButtonsConvertTheNumber() throws Exception {
		MainActivity activity = Host.launch().get();
		activity.workoutDurationInput.setText("90");
		// 90 seconds is 1.5 minutes, shown as 2; back in seconds that is 120, not 90.
		click(activity, R.id.btn_dwr);
		assertEquals("2 min", shown(activity.workoutDurationInput, activity.workoutUnitButton));
		click(activity, R.id.btn_dwr);
		assertEquals("120 sec", shown(activity.workoutDurationInput, activity.workoutUnitButton));
		activity.workoutDurationInput.setText("ten");
		// A value that is not a number keeps its text; only the unit changes.
		click(activity, R.id.btn_dwr);
		assertEquals("ten min", shown(activity.workoutDurationInput, activity.workoutUnitButton));
		activity.restDurationInput.setText("150");
		click(activity, R.id.button_dor);
		// 150 seconds is 2.5 minutes, shown as 3.
		assertEquals("3 min", shown(activity.restDurationInput, activity.restUnitButton));
		click(activity, R.id.button_dor);
		assertEquals("180 sec", shown(activity.restDurationInput, activity.restUnitButton));
	}

	@Test
	public void restCheckBoxGreysTheRestInputs() throws Exception {
		MainActivity activity = Host.launch().get();
		activity.restIntervalCheckBox.performClick();
		for (View rest : new View[] {activity.restUnitButton, activity.restDurationInput, activity.roundsBetweenRestsInput}) {
			// Unchecking the rest box disables every rest input and greys its text.
			assertFalse(rest.isEnabled());
		}
		assertEquals(activity.getColor(R.color.gray_light_inactive_button_top), activity.restUnitButton.getCurrentTextColor());
		assertEquals(0xFFAAAAAA, activity.roundsBetweenRestsInput.getCurrentTextColor());
		activity.restIntervalCheckBox.performClick();
		for (View rest : new View[] {activity.restUnitButton, activity.restDurationInput, activity.roundsBetweenRestsInput}) {
			assertTrue(rest.isEnabled());
		}
		assertEquals(activity.getColor(R.color.gold_light_active_button_top), activity.restUnitButton.getCurrentTextColor());
		// Checking the box again restores the gold and black text colours.
		assertEquals(Color.BLACK, activity.restDurationInput.getCurrentTextColor());
	}

	@Test
	public void startTimerClampsAndSavesEveryInputAndShowsTheTimer() throws Exception {
		MainActivity activity = Host.launch().get();
		// Out-of-range and empty inputs, with the rest unit switched to minutes before the start.
		activity.workoutDurationInput.setText("0");
		activity.roundsInput.setText("");
		click(activity, R.id.button_dor);
		activity.restDurationInput.setText("");
		activity.roundsBetweenRestsInput.setText("1000");
		click(activity, R.id.btn_start_timer);
		Host.awaitStart(activity);
		assertEquals(View.GONE, activity.startScreen.getVisibility());
		assertEquals(View.VISIBLE, activity.timerScreen.getVisibility());
		// Per this assert, a 0-second workout becomes 10, empty rounds become 10, an empty rest
		// becomes 600 seconds (10 minutes), and 1000 rounds between rests become 999.
		assertEquals("{saved_workout_duration_sec=10, saved_workout_duration_units=true, saved_nr_workout_rounds=10, "
				+ "saved_include_rests=true, saved_rest_duration_sec=600, saved_rest_duration_units=false, "
				+ "saved_nr_workout_rounds_between_rests=999}", saved("saved_workout_duration_sec", "saved_workout_duration_units",
				"saved_nr_workout_rounds", "saved_include_rests", "saved_rest_duration_sec", "saved_rest_duration_units",
				"saved_nr_workout_rounds_between_rests"));

		// Back to the start screen, then the workout unit switches to minutes.
		click(activity, R.id.btn_back2);
		click(activity, R.id.btn_dwr);
		activity.workoutDurationInput.setText("1000");
		activity.restDurationInput.setText("0");
		click(activity, R.id.btn_start_timer);
		Host.awaitStart(activity);
		// 1000 minutes clamps to 999, saved as 59940 seconds. A 0-minute rest becomes 5 seconds.
		assertEquals("{saved_workout_duration_sec=59940, saved_workout_duration_units=false, saved_rest_duration_sec=5}",
				saved("saved_workout_duration_sec", "saved_workout_duration_units", "saved_rest_duration_sec"));
	}

	String saved(String... keys) {
		StringBuilder values = new StringBuilder();
		for (String key : keys) {
			// Builds "{key=value, ...}" in the order given; a missing key prints as null.
			values.append(values.length() == 0 ? "{" : ", ").append(key).append('=').append(prefs.getAll().get(key));
		}
		return values.append('}').toString();
	}

	@Test
	public void shareSendsTextAndQuitFinishes() throws Exception {
		MainActivity activity = Host.launch().get();
		click(activity, R.id.btn_share_app);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND + " text/plain " + activity.getString(R.string.share_text),
				share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
		click(activity, R.id.btn_quit);
		// Quit finishes the activity, stops the timer and leaves no media player.
		assertTrue(activity.isFinishing());
		assertFalse(activity.timer.running);
		assertNull(activity.soundPlayer.player);
	}

	@Test
	public void bannersAnswerNoAd() throws Exception {
		MainActivity activity = Host.launch().get();
		assertTrue(c0_2.a().d);
		// The first message logged under the ad listener's tag says there was no ad.
		assertTrue(ShadowLog.getLogsForTag("Fitness/AdListener").get(0).msg.contains("No ad"));
		AdView timerBanner = activity.findViewById(R.id.adView2);
		for (int start = 0; start < 2; start++) {
			// The banner text is cleared before each of two starts, so "No ad" must be written
			// again on each start.
			timerBanner.setText("");
			click(activity, R.id.btn_start_timer);
			Host.awaitStart(activity);
			assertTrue(timerBanner.getText().toString().contains("No ad"));
			click(activity, R.id.btn_back2);
		}
	}

	@Test
	public void gradientViewsPickTheirGradientByTextColour() throws Exception {
		MainActivity activity = Host.launch().get();
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		activity.clockText.draw(canvas);
		// Drawing with the default text colour installs a LinearGradient shader.
		assertTrue(activity.clockText.getPaint().getShader() instanceof LinearGradient);
		activity.startTimerButton.draw(canvas);
		assertTrue(activity.startTimerButton.getPaint().getShader() instanceof LinearGradient);
		activity.startTimerButton.setTextColor(Color.BLACK);
		activity.startTimerButton.draw(canvas);
		// With black text, drawing leaves no shader on the paint.
		assertNull(activity.startTimerButton.getPaint().getShader());
	}
}
