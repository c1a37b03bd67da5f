/*
 * Runs a once-per-second workout clock over a WorkoutProgram. start() either builds a fresh
 * program with a lead-in countdown or, when paused is set, keeps the existing one, and then runs
 * the first tick on a new thread. Each run() either counts the lead-in down or advances the
 * program by one second, then reposts itself through handler with a drift-corrected delay.
 * updateDisplay() pushes the resulting state to the MainActivity's views, sounds and notification
 * on the UI thread. On completion it records the finished workout and may ask the user for a
 * rating.
 */
package nl.caltelio.ConditionTimer;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.d_2;

import f.h_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timer.NeverAskClickListener;
import timer.NoOpDialogListener;
import timer.RateClickListener;
import timer.SettingsDatabase;
import timer.WorkoutProgram;

public class FTimer extends h_2
   implements Runnable
{
	/**
	 * Read at the end of every tick: while true the tick reposts itself, so clearing it ends the
	 * chain after the current tick.
	 */
	public boolean running = false;
	/**
	 * When start() finds this set, it resumes the current workout instead of building a new one.
	 */
	public boolean paused = false;
	/**
	 * Wall-clock millis of the first tick after start(); the drift correction measures against
	 * this reference.
	 */
	public long timerStartTime = 0;
	public long ticks = 0;
	
	// Handler for calculation of corrected clock time.
	public Handler handler = new Handler();
	public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.UK);

	public MainActivity activity;

	public WorkoutProgram workout;
	
	/**
	 * Lead-in seconds left before the program starts; set from beepsBeforeStart on a fresh start.
	 * With 3, ticks one to three count it down to 0 and the fourth tick starts the program.
	 */
	public int countdownSeconds = 0;
	
	
	public FTimer(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(countdownSeconds > 0) {
			countdownSeconds--;
			updateDisplay(true);
		}
		else {
			// done is set when the last step ends; after that the workout never advances and the
			// timer stops.
			if(!workout.done) {
				// The first tick after the lead-in only sets running, with workoutStarted true, so
				// step time starts on the next tick.
				if(workout.running) {
					// Advance the current step by one second.
					workout.roundElapsed++;
					// Cleared every second so the step-start sound plays only on the tick a step
					// is entered.
					workout.workoutStarted = false;
					workout.restStarted = false;
					if(workout.isWorkoutStep()) {
						workout.elapsedTotal++;
						// A workout step ends when its elapsed seconds reach workoutDurationSec;
						// the last step ends the program instead of moving on.
						if(workout.roundElapsed == workout.settings.workoutDurationSec) {
							if(workout.stepIndex != workout.steps.size() - 1) {
								// Entering a workout step sets workoutStarted, a rest step sets
								// restStarted; updateDisplay plays the same sound for both.
								workout.completedRounds++;
								int step = ++workout.stepIndex;
								workout.roundElapsed = 0;
								if(workout.steps.get(step) == WorkoutProgram.WORKOUT) {
									workout.workoutStarted = true;
								}
								else {
									workout.restStarted = true;
								}
							}
							else {
								workout.done = true;
							}
						}
					}
					else if(workout.steps.get(workout.stepIndex) != WorkoutProgram.REST) {
						Log.e("Fitness/WorkoutProgram", "I though we could never reach this place");
					}
					else if(workout.roundElapsed == workout.settings.restDurationSec) {
						if(workout.stepIndex != workout.steps.size() - 1) {
							int step = ++workout.stepIndex;
							workout.roundElapsed = 0;
							if(workout.steps.get(step) == WorkoutProgram.WORKOUT) {
								workout.workoutStarted = true;
							}
							else {
								workout.restStarted = true;
							}
						}
						else {
							Log.e("Fitness/WorkoutProgram", "Fully done after rest round. This should never happen.");
							workout.done = true;
						}
					}
				}
				else {
					workout.running = true;
					workout.workoutStarted = true;
					workout.restStarted = false;
				}
			}
			// Stopping here clears running, so the block below posts no further tick;
			// updateDisplay(false) then sees done and shows the final screen.
			if(workout.done) stop();
			updateDisplay(false);
		}

		if(running) {
			if (ticks == 0) {
				timerStartTime = System.currentTimeMillis(); // Turn the clock on.
			}
			
			long timeAfterStart = System.currentTimeMillis() - timerStartTime;
			long ticksTime = ticks * 1000; // Time passed as per number of ticks.
			// How far real time runs ahead of the tick count. Example: the tick with ticks = 5
			// running 5030 ms after the start gives a correction of 30, so the next tick is posted
			// after 970 ms instead of 1000.
			long correction = timeAfterStart - ticksTime;
			
			Log.d(
					"Fitness/FTimer",
					"timerStartTime = " + timeFormat.format(new Date(timerStartTime)) +
					"   currentTime = " + timeFormat.format(new Date()) +
					"   ticksSinceStart = " + ticks +
					"   correction = " + correction
					);
			
			ticks++;
			handler.postDelayed(this, 1000L - correction);
			
			// Delays are not exact, so the drift is corrected on every tick.
		}
	}
	
	public void start() {
		if (!running) {
			ticks = 0;
			if (!paused) {
				// New workout program.
				workout = new WorkoutProgram();
				countdownSeconds = SettingsDatabase.getInstance().beepsBeforeStart;
			}
			else {
				paused = false;
			}
			Thread t = new Thread(this);
			// Set before the thread starts, because the first run() only posts the next tick when
			// running is already true.
			running = true;
			t.start();
			activity.setScreenOn(true);
		}
	}

	public void stop() {
		running = false;
		// Drops the pending tick, which would move a stopped clock on, or run beside the next start's.
		handler.removeCallbacks(this);
		paused = false;
		activity.setScreenOn(false);
	}
	
	/**
	 * Builds the time text on the calling thread and posts the rest to the UI thread, which reads
	 * the workout's fields when it runs. countingDown is true only for lead-in ticks.
	 */
	public final void updateDisplay(boolean countingDown) {

		// Update screen with progress on the UI thread, the timer runs on a different one.
		final int secondsRemaining = workout.remainingInRound();
		// Example: 75 seconds left gives "1" and "15", shown as 1:15; 5 seconds left gives 0:05.
		String minutes = String.valueOf(secondsRemaining / 60);
		String seconds = String.format("%02d", secondsRemaining % 60); // Need 2 digits for seconds.
		final String timeText = minutes + ":" + seconds;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				float curRoundProgress = ((float) workout.roundElapsed / (float) workout.currentStepDuration() * 100);
				String clockString = timeText;
				int round = workout.completedRounds;
				// The round shown includes the workout step in progress: the first workout step
				// shows 1, the rest after it still shows 1, and the second workout step shows 2.
				if(workout.isWorkoutStep()) round++;
				int totalRounds = workout.settings.nrWorkoutRounds;
				float totalProgress = ((float) workout.elapsedTotal / (float) workout.totalDurationSec * 100);
				boolean isWorkout = workout.isWorkoutStep();
				boolean finished = workout.done;
				boolean workoutStarted = workout.workoutStarted;
				boolean restStarted = workout.restStarted;

				// Counting down the last seconds before the next workout step.
				boolean doBeepBeforeWorkout = workout.stepIndex != workout.steps.size() - 1
						&& workout.steps.get(workout.stepIndex + 1) == WorkoutProgram.WORKOUT
						&& workout.remainingInRound() <= workout.settings.beepsBeforeWorkout
						&& workout.currentStepDuration() > workout.settings.beepsBeforeWorkout;
				// Counting down the last seconds before the next rest step.
				boolean doBeepBeforeRest = workout.stepIndex != workout.steps.size() - 1
						&& workout.steps.get(workout.stepIndex + 1) == WorkoutProgram.REST
						&& workout.remainingInRound() <= workout.settings.beepsBeforeRest
						&& workout.currentStepDuration() > workout.settings.beepsBeforeRest;
				// stepFinished is just the lead-in flag; together with the two beep windows above
				// it picks the sound. Example of a window: with beepsBeforeWorkout at 3, a
				// 10-second rest step followed by a workout step beeps once 3 or fewer seconds
				// remain, while a step of 3 seconds or less never beeps, because of the last
				// condition.
				boolean stepFinished = countingDown;
				String restStatusText = "";

				if (!finished) {
					activity.timerView.setPctDone(curRoundProgress);
					activity.clockText.setText(clockString);

					String roundTxt = activity.getString(R.string.round);
					activity.roundNumberText.setText(roundTxt + " " + round + " / " + totalRounds);

					activity.progressBar.setProgress((int) totalProgress);

					if (isWorkout) {
						restStatusText = activity.getString(R.string.workout);
						activity.restStatusText.setText(activity.getString(R.string.workout));
						activity.timerLayout.setBackgroundColor(activity.getResources().getColor(R.color.gray_timer_background_workout));
					}
					else {
						restStatusText = activity.getString(R.string.rest);
						activity.restStatusText.setText(activity.getString(R.string.rest));
						activity.timerLayout.setBackgroundColor(activity.getResources().getColor(R.color.green_timer_background_rest));
					}

					// The sound is chosen only while the timer runs. Sound 1 plays for the lead-in
					// and the pre-step windows; otherwise sound 2 plays on the tick a step is
					// entered, or sound 4 when timerTick is enabled.
					if (activity.timer.running) {
						if (!doBeepBeforeWorkout && !doBeepBeforeRest && !stepFinished) {
							// We're in the middle of regular work/rest, after the countdown.
							if (workoutStarted || restStarted) {
								activity.soundPlayer.playSound(2, activity);
							}
							else if (SettingsDatabase.getInstance().timerTick) {
								activity.soundPlayer.playSound(4, activity);
							}
						}
						else {
							// We're in a regular or the final countdown, or the step is counting down to the next.
							// beep beep beep
							activity.soundPlayer.playSound(1, activity);
						}
					}

					// Update notification.
					if (activity.paused) {
						String restText = activity.getString(R.string.round)
								+ " " + round + " / " + totalRounds + "   " + restStatusText;
						String notifyText = restText + " " + timeText;
						activity.notificationBuilder.d(notifyText);
						activity.notificationHelper.b(1, activity.notificationBuilder.a());
					}
				}
				else {
					activity.timerView.setPctDone(0);
					activity.clockText.setText(activity.getString(R.string.done));
					String roundTxt = activity.getString(R.string.round);
					activity.roundNumberText.setText(roundTxt + " " + totalRounds + " / " + totalRounds);
					activity.progressBar.setProgress(100);
					activity.restStatusText.setText(" ");

					Button startButton = activity.findViewById(R.id.btn_start2);
					Button pauseButton = activity.findViewById(R.id.btn_pause2);
					startButton.setEnabled(false);
					pauseButton.setEnabled(false);
					// GradientButtonView and GradientTextView both match this text color to draw
					// their gray gradient.
					startButton.setTextColor(activity.getResources().getColor(R.color.gray_light_inactive_button_top));
					pauseButton.setTextColor(activity.getResources().getColor(R.color.gray_light_inactive_button_top));

					activity.soundPlayer.playSound(3, activity);

					// Update the number of workouts completed, then check if the
					// app should ask to rate this app.
					SettingsDatabase settings = SettingsDatabase.getInstance();
					// The in-memory count is incremented even if saving it below fails; a failure
					// is only logged.
					settings.workoutsCompleted++;
					try {
						SharedPreferences.Editor editor = SettingsDatabase.prefs.edit();
						editor.putInt(SettingsDatabase.context.getString(R.string.saved_nr_times_workout_completed),
								settings.workoutsCompleted);
						editor.apply();
					}
					catch (Exception ex) {
						Log.e("Fitness/Database", "incrementNrTimesWorkoutCompleted() " + ex.toString());
					}

					Log.d("Fitness/MainActivity", "rateThisApp()");
					SettingsDatabase rateSettings = SettingsDatabase.getInstance();
					// Asks only after at least 4 app starts, 3 days since install and the required
					// number of completions, unless the user chose never. Each ask raises that
					// requirement by 5, so with a threshold of 5 the next ask needs 10
					// completions.
					if (!rateSettings.neverAskToRate && rateSettings.appStartCount >= 4
							&& rateSettings.workoutsCompleted >= rateSettings.completionsBeforeRateAsk
							&& rateSettings.daysSinceInstall >= 3) {
						rateSettings.dateAskedToRateMillis = Calendar.getInstance().getTime().getTime();
						rateSettings.completionsBeforeRateAsk += 5;
						try {
							SharedPreferences.Editor editor = SettingsDatabase.prefs.edit();
							editor.putLong(SettingsDatabase.context.getString(R.string.saved_date_time_asked_to_rate),
									rateSettings.dateAskedToRateMillis);
							editor.putInt(SettingsDatabase.context.getString(R.string.saved_nr_times_workout_completed_before_ask_to_rate),
									rateSettings.completionsBeforeRateAsk);
							editor.apply();
						}
						catch (Exception ex) {
							Log.e("Fitness/Database", "setLastAskedToRate() " + ex.toString());
						}

						// Three-button rate dialog; RateClickListener and NeverAskClickListener
						// get rateSettings, while NoOpDialogListener gets only the activity.
						d_2.a_2 builder = new d_2.a_2(activity);
						AlertController.b_2 params = builder.a;
						params.d = params.a.getText(R.string.rate_dialog_title);
						params.f = params.a.getText(R.string.rate_dialog_message);
						RateClickListener rateListener = new RateClickListener(activity, rateSettings);
						params.i = params.a.getText(R.string.rate_dialog_ok);
						params.j = rateListener;
						NoOpDialogListener laterListener = new NoOpDialogListener(activity);
						params.k = params.a.getText(R.string.rate_dialog_cancel);
						params.l = laterListener;
						NeverAskClickListener neverListener = new NeverAskClickListener(activity, rateSettings);
						params.g = params.a.getText(R.string.rate_dialog_no);
						params.h = neverListener;
						builder.a().show();
					}

				}
			}
		});
	}

}
