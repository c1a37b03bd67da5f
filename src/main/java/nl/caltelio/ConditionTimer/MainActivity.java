/*
 * Runs the workout timer's main screen. onCreate sets up the ads, loads stored settings into the
 * shared SettingsDatabase, fills the start-screen inputs from them, and prepares the notification.
 * Clicking start reads the inputs, clamps them, writes them to SettingsDatabase fields and
 * SharedPreferences, then starts FTimer. The activity shares state with other code through the
 * static instance, the SettingsDatabase singleton with its static prefs and context, and
 * soundPlayer.player. Preview playback creates that player, and back and quit reset or release it.
 * onPause posts a status-bar notification only while timer.running is set.
 */
package nl.caltelio.ConditionTimer;

import a0.j_2;
import a0.n_2;

import a2.d_2;
import a2.m_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.c0_2;

import d3.bo;
import d3.dn;
import d3.fo;
import d3.m20;
import d3.pu0;
import d3.tk;
import d3.vb0;
import d3.wv;

import f.h_2;

import h2.r0_2;

import java.util.ArrayList;

import timer.SettingsDatabase;
import timer.TimerSounds;

public class MainActivity extends h_2 {
	/**
	 * The player field inside may be null: playPreviewSound creates it on demand, while quit and a
	 * failed preview release it and set it to null.
	 */
	public TimerSounds soundPlayer;
	/**
	 * The pause button and onPause read and write this timer's running, paused and handler fields
	 * directly, not only through methods.
	 */
	public FTimer timer; // The workout timer

	/**
	 * Set only when onPause posts the notification for a running timer; onResume clears it.
	 */
	public boolean paused = false; // Set when the activity goes to the background while the timer runs
	public n_2 notificationHelper; // Display a notification in the Android notification bar

	public ConstraintLayout startScreen, timerScreen;
	public Button startTimerButton, workoutUnitButton, restUnitButton;
	public EditText workoutDurationInput, roundsInput, roundsBetweenRestsInput, restDurationInput;
	public CheckBox restIntervalCheckBox;

	public ConstraintLayout timerLayout;
	public TimerView timerView;
	public TextView roundNumberText, restStatusText, clockText;
	public ProgressBar progressBar;
	public j_2 notificationBuilder;

	/**
	 * Assigned in every onCreate and never cleared here, so it refers to the most recently created
	 * activity.
	 */
	public static MainActivity instance; // The current activity, reachable from other classes

	/**
	 * Holds the start-screen banner after onCreate; the start-timer click reassigns it to the
	 * timer-screen banner adView2.
	 */
	public AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// Initialize the Mobile Ads SDK
		e2.c_2 initListener = new e2.c_2() {
			@Override
			public void a(e2.b_2 initializationStatus) {}
		};
		c0_2 adsSettings = c0_2.a();
		// Under this lock the d and e flags choose one of three paths. If d is set, the listener
		// is only queued. If e is set, only c() runs. Otherwise d is set first, so a second caller
		// queues instead of repeating the setup calls.
		synchronized (adsSettings.b) {
			if (adsSettings.d) {
				// Initialization already in progress
				c0_2.a().a.add(initListener);
			} else if (adsSettings.e) {
				adsSettings.c();
			} else {
				adsSettings.d = true;
				c0_2.a().a.add(initListener);
				try {
					// vb0.g is created on first use, before its k call.
					if (vb0.g == null) {
						vb0.g = new vb0();
					}
					vb0.g.k(this, null);
					adsSettings.d(this);
					adsSettings.c.s1(new dn(adsSettings));
					adsSettings.c.P1(new wv());
					adsSettings.c.b();
					adsSettings.c.C2(null, new b3.b_2<>(null));
					fo.a(this);
					bo<Boolean> initFlag = fo.i3;
					// Only when both checks fail is the fallback pu0 stored and the listener
					// posted through m20.b.
					if (!tk.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
						r0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsSettings.g = new pu0(adsSettings);
						m20.b.post(new h2.g_2(adsSettings, initListener));
					}
				} catch (RemoteException e) {
					r0_2.j("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		instance = this;

		this.startScreen = findViewById(R.id.activity_main_start);
		this.timerScreen = findViewById(R.id.activity_main_timer);

		// Buttons
		this.startTimerButton = findViewById(R.id.btn_start_timer);
		Button optionsButton = findViewById(R.id.btn_options);
		Button shareAppButton = findViewById(R.id.btn_share_app);
		Button quitAppButton = findViewById(R.id.btn_quit);
		this.workoutUnitButton = findViewById(R.id.btn_dwr); // Each button allows us to change the units of the input
		this.restUnitButton = findViewById(R.id.button_dor);

		// Input text
		this.workoutDurationInput = findViewById(R.id.editText_dwr);
		this.roundsInput = findViewById(R.id.editTextNumber_nwr);
		this.restIntervalCheckBox = findViewById(R.id.checkBox_ir);
		this.restDurationInput = findViewById(R.id.editTextNumber_dor);
		this.roundsBetweenRestsInput = findViewById(R.id.editTextNumber_wrbr);

		// Timer screen
		timerLayout = findViewById(R.id.activity_main_timer);
		timerView = findViewById(R.id.timerView2);
		clockText = findViewById(R.id.textClock2);
		roundNumberText = findViewById(R.id.textView_roundnumber2);
		TextView progressText = findViewById(R.id.textView_progress2);
		restStatusText = findViewById(R.id.txt_workout_rest);
		progressBar = findViewById(R.id.progressBar2);

		// The timer is given this activity, which it later uses to call back into it (for example
		// timer.activity.setScreenOn).
		this.timer = new FTimer(this);

		// Load the saved settings (threadsafe!)
		synchronized (SettingsDatabase.class) {
			Log.d("Fitness/Database", "initializeInstance()");
			// Only the first activity to get here sets prefs and context; later instances reuse
			// the ones already stored.
			if (SettingsDatabase.prefs == null) {
				SettingsDatabase.prefs = getSharedPreferences("nl.caltelio.ConditionTimer_preferences", MODE_PRIVATE);
				SettingsDatabase.context = this;
			}
			try {
				// On failure appVersion keeps its previous value and the settings are still read.
				SettingsDatabase.appVersion = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("Fitness/Database", "Could not find package name: " + e.toString());
			}
			// Must run after prefs is set above, because reading storage goes through those static
			// fields.
			SettingsDatabase.getInstance().readFromStorage();
		}

		// Show start screen
		this.startScreen.setVisibility(View.VISIBLE);
		this.timerScreen.setVisibility(View.GONE);

		SettingsDatabase db = SettingsDatabase.getInstance();
		// Workout duration
		if (db.workoutDurationUnitsSec) {
			workoutUnitButton.setText(R.string.sec);
			workoutDurationInput.setText(Integer.toString(db.workoutDurationSec));
		} else {
			workoutUnitButton.setText(R.string.min);
			workoutDurationInput.setText(Integer.toString(db.workoutDurationSec / 60));
		}
		// Rounds
		roundsInput.setText(Integer.toString(db.nrWorkoutRounds));
		// Rest duration
		restIntervalCheckBox.setChecked(db.includeRests);
		if (db.restDurationUnitsSec) {
			restUnitButton.setText(R.string.sec);
			restDurationInput.setText(Integer.toString(db.restDurationSec));
		} else {
			restUnitButton.setText(R.string.min);
			restDurationInput.setText(Integer.toString(db.restDurationSec / 60));
		}
		// Rests every Xth round
		roundsBetweenRestsInput.setText(Integer.toString(db.nrWorkoutRoundsBetweenRests));

		// Volume keys control the alarm stream
		this.setVolumeControlStream(AudioManager.STREAM_ALARM);


		soundPlayer = new TimerSounds();

		notificationHelper = new n_2(this);

		// Notification that brings the user back to this activity
		Intent backIntent = new Intent(this, MainActivity.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent backPendingIntent = PendingIntent.getActivity(this, 0, backIntent, 0);

		// The id "Time left" must match the NotificationChannel id created below, or the
		// notification has no channel on Android O and later.
		notificationBuilder = new j_2(this, "Time left");
		notificationBuilder.p.icon = R.drawable.ic_small_icon;
		notificationBuilder.d(" ");
		notificationBuilder.h = 0;
		notificationBuilder.q = true;
		notificationBuilder.g = backPendingIntent;
		notificationBuilder.n = 1500L;
		notificationBuilder.c(true);

		// Notification channel for the notification which shows timer status in the status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName = getString(R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel("Time left", channelName, importance);
			channel.setDescription("description");
			// Register the channel with the system. You can't change the importance
			// or other notification behaviors after this.
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}

		// Show ad in the banner
		try {
			// Register the test devices
			ArrayList<String> testDeviceIds = new ArrayList<>();
			testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
			testDeviceIds.add("EB61A839922BDAFC04B30828527C624C");
			testDeviceIds.add("66F2003F568E49241458C51DC11D172D");
			testDeviceIds.add("DF5D194E0DE1B9D6A3E805C5443B650A");
			testDeviceIds.add("2C00025DD252BE081388AC7827A06325");
			testDeviceIds.add("262F97E68AD70ACA658DA8650D7E7173");
			a2.j_2.a(new m_2(-1, -1, null, testDeviceIds));

			mAdView = findViewById(R.id.adView);
			// The listener's c callback only logs the value it receives.
			mAdView.setAdListener(new a2.b_2() {
				@Override
				public void c(a2.h_2 errorCode) {
					Log.d("Fitness/AdListener", errorCode.toString());
				}
			});

			d_2.a_2 builder = new d_2.a_2();

			d_2 adRequest = new d_2(builder);
			mAdView.a(adRequest);
		} catch (Exception e) {
			Log.d("Fitness/MainActivity", "Error trying to load ad to adView " + e.toString());
		}
	} // CREATE()



	@Override
	public void onPause() {
		Log.d("Fitness/MainActivity", "onPause()");

			// A failure to post the notification is only logged, and super.onPause still runs
			// afterwards.
			try {
				// Show the notification while the timer keeps running in the background
				if (timer.running) {
					// Uses notification id 1, so posting again replaces the earlier notification
					// rather than adding another.
					notificationHelper.b(1, notificationBuilder.a());
					paused = true;
				}
			} catch (Exception e) {
				Log.e("Fitness/MainActivity", "onPause() " + e);
			}

		super.onPause();
	}

	/**
	 * Checks whether the seconds/minutes switch button is set to the amount of seconds. This is the button of the
	 * workout duration input
	 * @return true for seconds and false for minutes
	 */
	public final boolean isWorkoutInSeconds() {
		// The unit state is kept only in the button label, which onCreate sets from the stored
		// unit flag and the unit buttons toggle.
		if (workoutUnitButton.getText().equals(getString(R.string.sec))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks whether the seconds/minutes switch button is set to the amount of seconds. This is the button of the
	 * rest duration input
	 * @return true for seconds and false for minutes
	 */
	public final boolean isRestInSeconds() {
		if (restUnitButton.getText().equals(getString(R.string.sec))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onResume() {
		Log.d("Fitness/MainActivity", "onResume()");
		// The notification posted in onPause is not cancelled here; only the flag is reset.
		paused = false;
		super.onResume();
	}

	/**
	 * Dispatches on the clicked view's id; any id not listed falls through and does nothing.
	 */
	public void onButtonClicked(View v) {

		switch(v.getId()) {

			case R.id.btn_options:
				// Open the settings screen
				Intent intent = new Intent(this, SettingsActivity.class);
				startActivity(intent);
				break;

			case R.id.btn_share_app:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
				sendIntent.setType("text/plain");

				startActivity(sendIntent);
				break;

			case R.id.btn_quit:
				// Close app
				timer.stop();
				try {
					soundPlayer.player.release();
					soundPlayer.player = null;
				} catch (Exception e) {
					Log.e("Fitness/TimerSounds", "Failed to release mediaplayer when quitting application: ", e);
				}
				// Clear activity from the recent apps bar
				finishAndRemoveTask();
				break;

			case R.id.btn_dwr:
				// Switch units of workout duration button
				if (isWorkoutInSeconds()) {
					// Change to minutes
					workoutUnitButton.setText(R.string.min);
					try {
						int val = Integer.parseInt(workoutDurationInput.getText().toString()); // Non-numeric or empty text throws
						// Rounds to the nearest minute: 90 sec gives 2 min and 20 sec gives 0 min,
						// so switching back to seconds can change the value (90 becomes 120).
						int newval = Math.round((float)val/60F);
						Log.d("Fitness/MainActivity", "val = " + val + "   newval = " + newval);
						workoutDurationInput.setText(String.valueOf(newval));
					} catch (Exception e) {
						Log.v("Fitness/MainActivity", "Method: btnDurationWorkoutClicked " + e.toString());
					}
				} else {
					// Change to seconds
					workoutUnitButton.setText(R.string.sec);
					try {
						int val = Integer.parseInt(workoutDurationInput.getText().toString()); // Non-numeric or empty text throws
						// Inputs above 35791394 overflow int and wrap around.
						int newval = val*60;
						Log.d("Fitness/MainActivity", "val = " + val + "   newval = " + newval);
						workoutDurationInput.setText(String.valueOf(newval));
					} catch (Exception e) {
						Log.v("Fitness/MainActivity", "Method: btnDurationWorkoutClicked " + e.toString());
					}
				}
				break;

			case R.id.btn_back2:
				// Show start screen
				this.startScreen.setVisibility(View.VISIBLE);
				this.timerScreen.setVisibility(View.GONE);
				timer.stop();
				try {
					// The player can be null after quit or a failed preview, hence the check.
					if (soundPlayer.player != null) {
						Log.d("Fitness/TimerSounds", "Stopping sound");
						soundPlayer.player.reset();
					}
				} catch (Exception e) {
					Log.e("Fitness/TimerSounds", "Error resetting mediaplayer.", e);
				}
				break;

			case R.id.btn_pause2:
				// Sets the timer fields directly, drops the pending tick and lets the screen turn off
				// again. Start is re-enabled so the timer can be resumed.
				timer.running = false;
				timer.handler.removeCallbacks(timer);
				timer.paused = true;
				timer.activity.setScreenOn(false);
				updateStartPauseButtons(false);
				break;

			case R.id.btn_start2:
				// Resumes a timer paused with btn_pause2, or restarts one, through the same
				// start() as the first launch.
				timer.start();
				updateStartPauseButtons(true);
				break;

			case R.id.button_dor:
				// Switch units of rest duration button
				if (isRestInSeconds()) {
					// Change to minutes
					restUnitButton.setText(R.string.min);
					try {
						int val = Integer.parseInt(restDurationInput.getText().toString()); // Non-numeric or empty text throws
						int newval = Math.round((float)val/60F);
						restDurationInput.setText(String.valueOf(newval));
					} catch (Exception e)
					{
						Log.v("Fitness/MainActivity", "Method: btnDurationRestClicked " + e.toString());
					}
				}
				else
				{
					// Change to seconds
					restUnitButton.setText(R.string.sec);
					try {
						int val = Integer.parseInt(restDurationInput.getText().toString()); // Non-numeric or empty text throws
						int newval = val*60;
						restDurationInput.setText(String.valueOf(newval));
					} catch (Exception e) {
						Log.v("Fitness/MainActivity", "Method: btnDurationRestClicked " + e.toString());
					}
				}
				break;

			case R.id.btn_start_timer:
				// Read the settings
				SettingsDatabase.getInstance().readSettings();

				// Show timer screen
				this.startScreen.setVisibility(View.GONE);
				this.timerScreen.setVisibility(View.VISIBLE);

				// Hide the virtual keyboard
				try {
					Log.d("Fitness/MainActivity", "Trying to hide virtual keyboard");
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(startTimerButton.getWindowToken(), 0);
				} catch (Exception e) {
					Log.w("Fitness/MainActivity", "Error trying to hide virtual keyboard when clicking Start timer. "
							+ e.toString());
				}

				// Shows the running state: start is disabled and pause enabled before the timer is
				// started at the end.
				updateStartPauseButtons(true);

				// Read settings and start timer
				SettingsDatabase db = SettingsDatabase.getInstance();

				// Workout duration
				if (isWorkoutInSeconds()) {
					// The default of 30 is kept when the text is empty or not a number.
					int workoutDuration = 30;
					try {
						workoutDuration = Integer.parseInt(workoutDurationInput.getText().toString());
					} catch (NumberFormatException e) {
						// Keep the default
					}
					// Clamped to 10..59940 sec (59940 = 999 × 60); for example, "5" becomes 10.
					db.workoutDurationSec = workoutDuration;
					// Min/max for 10 sec and 999 min
					if (db.workoutDurationSec < 10) {
						db.workoutDurationSec = 10;
					}
					if (db.workoutDurationSec > 59940) {
						db.workoutDurationSec = 59940;
					}
					try {
						SharedPreferences.Editor editor = SettingsDatabase.prefs.edit();
						editor.putInt(SettingsDatabase.context.getString(R.string.saved_workout_duration_sec), db.workoutDurationSec);
						editor.apply();
					} catch (Exception e) {
						Log.e("Fitness/Database", "setWorkoutDurationSec() " + e.toString());
					}
					db.setWorkoutDurationUnitsSec(true);
				} else {
					int workoutDuration = 30;
					try {
						workoutDuration = Integer.parseInt(workoutDurationInput.getText().toString());
					} catch (NumberFormatException e) {
						// Keep the default
					}
					db.workoutDurationSec = workoutDuration;
					// For example, "2" min becomes 120 sec and "0" becomes 0, which is then
					// clamped to 10. A minute value above 35791394 wraps when multiplied, and the
					// clamps apply to the wrapped result.
					db.workoutDurationSec = db.workoutDurationSec * 60; // Minutes instead of seconds, so 60x more
					if (db.workoutDurationSec < 10) {
						db.workoutDurationSec = 10; // Minimum 10 sec
					}
					if (db.workoutDurationSec > 59940) {
						db.workoutDurationSec = 59940;
					}
					SharedPreferences.Editor editor = SettingsDatabase.prefs.edit();
					editor.putInt(SettingsDatabase.context.getString(R.string.saved_workout_duration_sec), db.workoutDurationSec);
					editor.apply();

					db.setWorkoutDurationUnitsSec(false);
				}

				// Rounds
				int rounds = 10;
				try {
					rounds = Integer.parseInt(roundsInput.getText().toString());
				} catch (NumberFormatException e) {
					// Keep the default
				}
				db.nrWorkoutRounds = rounds;
				if (db.nrWorkoutRounds < 1) {
					db.nrWorkoutRounds = 1;
				}
				if (db.nrWorkoutRounds > 999) {
					db.nrWorkoutRounds = 999;
				}
				SharedPreferences.Editor editor = SettingsDatabase.prefs.edit();
				editor.putInt(SettingsDatabase.context.getString(R.string.saved_nr_workout_rounds), db.nrWorkoutRounds);
				editor.apply();

				// Include rests
				db.includeRests = restIntervalCheckBox.isChecked();
				editor = SettingsDatabase.prefs.edit();
				editor.putBoolean(SettingsDatabase.context.getString(R.string.saved_include_rests), db.includeRests);
				editor.apply();

				// Rest duration
				if (isRestInSeconds()) {
					// Defaults to 10 sec if unparseable. The minimum is 5 sec, so "0" in minutes
					// mode is stored as 5 sec.
					int restDuration = 10;
					try {
						restDuration = Integer.parseInt(restDurationInput.getText().toString());
					} catch (NumberFormatException e) {
						// Keep the default
					}
					db.restDurationSec = restDuration;
					// Min/max for 5 sec and 999 min
					if (db.restDurationSec < 5) {
						db.restDurationSec = 5;
					}
					if (db.restDurationSec > 59940) {
						db.restDurationSec = 59940;
					}
					editor = SettingsDatabase.prefs.edit();
					editor.putInt(SettingsDatabase.context.getString(R.string.saved_rest_duration_sec), db.restDurationSec);
					editor.apply();
					db.setRestDurationUnitsSec(true);
				} else {
					int restDuration = 10;
					try {
						restDuration = Integer.parseInt(restDurationInput.getText().toString());
					} catch (NumberFormatException e) {
						// Keep the default
					}
					db.restDurationSec = restDuration;
					db.restDurationSec = db.restDurationSec * 60; // Minute rest period instead of seconds, so 60x
					if (db.restDurationSec < 5) {
						db.restDurationSec = 5;
					}
					if (db.restDurationSec > 59940) {
						db.restDurationSec = 59940;
					}
					editor = SettingsDatabase.prefs.edit();
					editor.putInt(SettingsDatabase.context.getString(R.string.saved_rest_duration_sec), db.restDurationSec);
					editor.apply();
					db.setRestDurationUnitsSec(false);
				}

				// Rest every Xth round
				int roundsBetweenRests = 1;
				try {
					roundsBetweenRests = Integer.parseInt(roundsBetweenRestsInput.getText().toString());
				} catch (NumberFormatException e) {
					// Keep the default
				}
				db.nrWorkoutRoundsBetweenRests = roundsBetweenRests;
				if (db.nrWorkoutRoundsBetweenRests < 1) {
					db.nrWorkoutRoundsBetweenRests = 1;
				}
				if (db.nrWorkoutRoundsBetweenRests > 999) {
					db.nrWorkoutRoundsBetweenRests = 999;
				}
				editor = SettingsDatabase.prefs.edit();
				editor.putInt(SettingsDatabase.context.getString(R.string.saved_nr_workout_rounds_between_rests), db.nrWorkoutRoundsBetweenRests);
				editor.apply();


				// Ad
				try {
					// Loads the timer-screen banner; from here on mAdView refers to this view
					// instead of the start-screen one.
					mAdView = findViewById(R.id.adView2);
					d_2.a_2 builder = new d_2.a_2();

					d_2 adRequest = new d_2(builder);
					mAdView.a(adRequest);
				} catch (Exception e) {
					Log.d("Fitness/MainActivity", "Error trying to load ad to adView2 " + e.toString());
				}

				// Started last, after every SettingsDatabase field has been set from the inputs.
				timer.start();
				break;
		} // switch
	}

	public void onCheckboxClicked(View v) {
		// Disable rest interval settings when checkbox unchecked
		boolean checked = ((CheckBox) v).isChecked();

		switch(v.getId()) {
			case R.id.checkBox_ir:
				restUnitButton.setEnabled(checked);
				restDurationInput.setEnabled(checked);
				roundsBetweenRestsInput.setEnabled(checked);
				// Change color to indicate better it being enabled/disabled
				if (checked) {
					restUnitButton.setTextColor(getResources().getColor(R.color.gold_light_active_button_top));
					restDurationInput.setTextColor(Color.BLACK);
					roundsBetweenRestsInput.setTextColor(Color.BLACK);
				} else {
					restUnitButton.setTextColor(getResources().getColor(R.color.gray_light_inactive_button_top));
					restDurationInput.setTextColor(Color.parseColor("#AAAAAA"));
					roundsBetweenRestsInput.setTextColor(Color.parseColor("#AAAAAA"));
				}
				break;
		}
	}

	public void playPreviewSound(int selection) {
		// The player is created on demand, because quit and a failed preview leave it null.
		if (soundPlayer.player == null) {
			soundPlayer.player = new MediaPlayer();
		}

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The volume is checked before playing; the sound goes to the alarm stream, which the
		// volume keys also control.
		soundPlayer.ensureMinimumVolume(audioManager);

		Uri soundPath;
		// Selections 1 to 7 each pick a raw resource; any other value falls back to the same sound
		// as 1.
		if (selection == 1) {
			// default
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.cheers_preview);
		} else if (selection == 2) {
			// alternative
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.finalfantasy_preview);
		} else if (selection == 3) {
			// air horn
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.air_horn);
		} else if (selection == 4) {
			// Applause preview
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.applause_drum_preview);
		} else if (selection == 5) {
			// Epic win
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.epic_win_preview);
		} else if (selection == 6) {
			// Epic win 2
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.epic_win2_preview);
		} else if (selection == 7) {
			// Yay
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.yay);
		}
		else {
			// Unknown selection, use the default
			soundPath = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.cheers_preview);
		}

		try {
			if (soundPath.toString().length() > 3) {
				soundPlayer.player.setAudioStreamType(AudioManager.STREAM_ALARM);
				// reset returns the player to its idle state, which setDataSource needs when the
				// player has already played something.
				soundPlayer.player.reset();
				soundPlayer.player.setDataSource(this, soundPath);
			}
			// prepare blocks until the resource is ready, then start plays it.
			soundPlayer.player.prepare();
			soundPlayer.player.start();
		} catch (Exception e) {
			Log.e("Fitness/TimerSounds", "Fun previewDoneSound, error playing preview sound.", e);
			// Release the player; it is recreated on the next call
			try {
				soundPlayer.player.release();
				soundPlayer.player = null;
			} catch (Exception ex) {
				Log.e("Fitness/TimerSounds", "Fun previewDoneSound, even failed to release mediaplayer of preview.", ex);
			}
		}
	}

	/**
	 * While FLAG_KEEP_SCREEN_ON is set, the screen stays on as long as this window is visible. The
	 * pause button clears it through timer.activity.
	 */
	public void setScreenOn(boolean value) {
		if (value) {
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * true means the timer is running, so start is disabled and pause enabled; false means the
	 * reverse. Text colours repeat the state visually.
	 */
	public final void updateStartPauseButtons(boolean start) {
		Button btnStart = findViewById(R.id.btn_start2);
		Button btnPause = findViewById(R.id.btn_pause2);
		// Disable buttons when timer runs
		if (start) {
			// Timer running, disable start button
			btnStart.setEnabled(false);
			btnPause.setEnabled(true);
			btnStart.setTextColor(getResources().getColor(R.color.gray_light_inactive_button_top));
			btnPause.setTextColor(getResources().getColor(R.color.gold_light_active_button_top));
		} else {
			// Paused/stopped, enable start button
			btnStart.setEnabled(true);
			btnPause.setEnabled(false);
			btnStart.setTextColor(getResources().getColor(R.color.gold_light_active_button_top));
			btnPause.setTextColor(getResources().getColor(R.color.gray_light_inactive_button_top));
		}
	}

}
