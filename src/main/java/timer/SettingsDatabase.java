/*
 * Holds the timer screen values, sound settings and usage counters in one shared instance and
 * mirrors them to SharedPreferences. The static prefs and context must be assigned before
 * readFromStorage, readSettings or any setter runs. readFromStorage loads every value, seeds
 * defaults on the first start, updates the stored version and start count, and derives day counts
 * from the current time. readSettings refreshes only the sound settings, and each setter writes
 * one value back with apply. Other classes such as TimerSounds and WorkoutProgram read the public
 * fields directly.
 */
package timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.caltelio.ConditionTimer.R;

/**
 * Singleton pattern for database
 */
public class SettingsDatabase {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; the constructor
     * only logs.
     */
    public static SettingsDatabase instance = new SettingsDatabase();

    /**
     * Persistence through shared preferences
     */
    public static SharedPreferences prefs = null;
    /**
     * Used only to resolve preference key strings from resources; both statics stay null until
     * assigned, and the try blocks in the read methods catch and log the resulting exception.
     */
    public static Context context = null;

    /**
     * Compared with the stored previousVersion in readFromStorage to detect a migration, and
     * written back on a first run or a migration.
     */
    public static int appVersion = 2;

    /**
     * These starting values match the defaults written on first run in readFromStorage.
     */
    public int beepsBeforeStart = 4,
               beepsBeforeWorkout = 4,
               beepsBeforeRest = 4,
               finalSoundIndex = 1;
    /**
     * With 4, TimerSounds.ensureMinimumVolume raises the alarm stream to at least 40% of its
     * maximum.
     */
    public float minVolume = 4;                // scale 0 to 10
    public boolean timerTick = false;


    /**
     * previousVersion is the version stored by the last run, 0 if none; daysSinceInstall is the
     * whole days between install and the latest readFromStorage, rounded down.
     */
    public int previousVersion = 0,
               daysSinceInstall;

    /**
     * True only when the stored promo value equals the fixed number checked in readFromStorage; a
     * missing value reads as 0 and leaves it false.
     */
    public boolean promoUnlocked = false;

    /**
     * Epoch milliseconds; nowMillis is sampled once per readFromStorage and is the reference point
     * for both day counts.
     */
    public long firstInstallMillis = 0,
                nowMillis = 0,
                dateAskedToRateMillis = 0;


    /**
     * completionsBeforeRateAsk is the number of completed workouts needed before mightAskToRate in
     * toString can be true.
     */
    public int appStartCount = 0,
               workoutsCompleted = 0,
               completionsBeforeRateAsk = 5;

    /**
     * firstRun is set only when the stored start count was 0; neverAskToRate is overwritten from
     * storage with default false, so its initial true holds only until a successful read.
     */
    public boolean firstRun = false,
                   neverAskToRate = true;

    // initial values -> updated by readFromStorage()
    public int workoutDurationSec = 30;
    public boolean workoutDurationUnitsSec = true;
    public int nrWorkoutRounds = 10;
    public boolean includeRests = true;
    public int restDurationSec = 10;
    public boolean restDurationUnitsSec = true;
    /**
     * WorkoutProgram inserts a rest after this many workouts; 1 means after every workout.
     */
    public int nrWorkoutRoundsBetweenRests = 1;


    @Override
    public String toString() {

        // A firstInstallMillis of 0 formats as the epoch date in the device time zone.
        String displayDateInstall = new SimpleDateFormat("dd/MM/yyyy").format(firstInstallMillis);
        // Display only: neverAskToRate false, 5 days installed, 6 completions against a threshold
        // of 5 and 3 days since the last ask gives true; with only 3 days installed it gives
        // false.
        boolean mightAskToRate = (!neverAskToRate) && (daysSinceInstall >= 4) && (workoutsCompleted >= completionsBeforeRateAsk)
                && (daysSinceRateRequest() >= 3);

        return "=== Database\n"
                + "=== Screen data last set\n"
                + "===    workoutDurationSec          " + workoutDurationSec + "\n"
                + "===           units in sec         " + workoutDurationUnitsSec + "\n"
                + "===    nrWorkoutRounds             " + nrWorkoutRounds + "\n"
                + "===    includeRests                " + includeRests + "\n"
                + "===    restDurationSec             " + restDurationSec + "\n"
                + "===           units in sec         " + restDurationUnitsSec + "\n"
                + "===    nrWorkoutRoundsBetweenRests " + nrWorkoutRoundsBetweenRests + "\n"
                + "=== Settings\n"
                + "===    beeps before start          " + beepsBeforeStart + "\n"
                + "===    beeps before workout        " + beepsBeforeWorkout + "\n"
                + "===    beeps before rest           " + beepsBeforeRest + "\n"
                + "===    final sound (index)         " + finalSoundIndex + "\n"
                + "===    min volume [0...10]         " + minVolume + "\n"
                + "===    timer tick                  " + timerTick + "\n"
                + "=== App logic\n"
                + "===    version                     " + appVersion + "\n"
                + "===    previous version            " + previousVersion + "\n"
                + "===    first run                   " + displayDateInstall + "\n"
                + "===    days since first run        " + daysSinceInstall + "\n"
                + "===    days since last rate req    " + daysSinceRateRequest() + "\n"
                + "===    # app started               " + appStartCount + "\n"

                + "===    # workout completed         " + workoutsCompleted + "\n"
                + "===    # completions before rate r " + completionsBeforeRateAsk + "\n"
                + "===    never ask to rate           " + neverAskToRate + "\n"
                + "===    will show ad this time      " + mightAskToRate + "\n"
                ;
    }

    public SettingsDatabase() {
        Log.d("Fitness/Database", "Constructor called");
    }

    /**
     * synchronized guards only this read; the instance itself already exists from class load.
     */
    public synchronized static SettingsDatabase getInstance() {
        return instance;
    }


    /**
     * Until readFromStorage sets nowMillis it is 0, so this then measures from the epoch.
     */
    public int daysSinceRateRequest() {
        // Math.abs makes the count direction-free, so a stored request time later than now still
        // yields a positive day count.
        long difference = Math.abs(nowMillis - dateAskedToRateMillis);
        // The conversion truncates: 71 hours (255,600,000 ms) gives 2 days.
        long differenceDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        return (int)differenceDays;
    }


    /**
     * Any exception, including a null prefs or context, stops the remaining steps and is only
     * logged, so fields keep whatever was loaded up to that point and the editor is never applied.
     */
    public void readFromStorage() {
        Log.d("Fitness/Database", "readFromStorage()");

        try {
            // scan all preferences for debugging (persistency test)
            Map<String,?> keys = prefs.getAll();
            for(Map.Entry<String,?> entry : keys.entrySet()) {
                Log.d("Fitness/Database", "map values   " + entry.getKey() + ": " + entry.getValue().toString());
            }

            // restore preferences
            workoutDurationSec = prefs.getInt(context.getString(R.string.saved_workout_duration_sec), 30);
            workoutDurationUnitsSec = prefs.getBoolean(context.getString(R.string.saved_workout_duration_units), true);
            nrWorkoutRounds = prefs.getInt(context.getString(R.string.saved_nr_workout_rounds), 10);
            includeRests = prefs.getBoolean(context.getString(R.string.saved_include_rests), true);
            restDurationSec = prefs.getInt(context.getString(R.string.saved_rest_duration_sec), 10);
            restDurationUnitsSec = prefs.getBoolean(context.getString(R.string.saved_rest_duration_units), true);
            nrWorkoutRoundsBetweenRests = prefs.getInt(context.getString(R.string.saved_nr_workout_rounds_between_rests), 1);

            // restore settings
            readSettings();

            // Reads the version saved by the last run; 0 when nothing is stored, which reaches the
            // migration branch below unless the first-run branch sets it to appVersion.
            previousVersion = prefs.getInt(context.getString(R.string.saved_app_version), 0);  // default 0
            workoutsCompleted = prefs.getInt(context.getString(R.string.saved_nr_times_workout_completed), 0);
            // The threshold itself is stored, so it can differ from the default of 5.
            completionsBeforeRateAsk = prefs.getInt(context.getString(R.string.saved_nr_times_workout_completed_before_ask_to_rate), 5);
            promoUnlocked = (prefs.getInt(context.getString(R.string.saved_promo_code), 0) == 333785002);
            firstInstallMillis = prefs.getLong(context.getString(R.string.saved_date_time_first_install), 0);
            appStartCount = prefs.getInt(context.getString(R.string.saved_nr_times_started), 0);
            // Defaults to the install time just read, so a missing ask time counts days from
            // installation.
            dateAskedToRateMillis = prefs.getLong(context.getString(R.string.saved_date_time_asked_to_rate), firstInstallMillis);
            neverAskToRate = prefs.getBoolean(context.getString(R.string.saved_never_ask_to_rate), false);

            Log.d("Fitness/Database", "previousVersion   " + previousVersion);
            Log.d("Fitness/Database", "pd                " + promoUnlocked);
            Log.d("Fitness/Database", "dateTime ms       " + firstInstallMillis);
            Log.d("Fitness/Database", "nrTimesAppStarted " + appStartCount);
            Log.d("Fitness/Database", "readFromStorage() done");

            // One editor collects first-run defaults, version keys and the start count, applied
            // together at the end.
            SharedPreferences.Editor editor = prefs.edit();
            nowMillis = Calendar.getInstance().getTime().getTime();


            // A stored count of 0 means no earlier call got this far, since every successful call
            // increments and saves the count below.
            if (appStartCount == 0) {
                // set all default values and mark as first run
                firstRun = true;
                editor.putLong(context.getString(R.string.saved_date_time_first_install), nowMillis);
                firstInstallMillis = nowMillis;

                editor.putInt(context.getString(R.string.saved_app_version), appVersion);
                editor.putInt(context.getString(R.string.saved_previous_app_version), appVersion);
                previousVersion = appVersion;

                // Writes the value just read, which on a fresh install is the false default.
                editor.putBoolean(context.getString(R.string.saved_never_ask_to_rate), neverAskToRate);
                editor.putLong(context.getString(R.string.saved_date_time_asked_to_rate), firstInstallMillis);
                dateAskedToRateMillis = firstInstallMillis;

                final int defaultBeeps = 4;
                // Stored as strings because readSettings reads them with getString and parseInt;
                // the volume is the only one stored as an int.
                editor.putString(context.getString(R.string.beeps_before_start), Integer.toString(defaultBeeps));
                editor.putString(context.getString(R.string.beeps_before_workout), Integer.toString(defaultBeeps));
                editor.putString(context.getString(R.string.beeps_before_rest), Integer.toString(defaultBeeps));
                editor.putString(context.getString(R.string.final_sound), Integer.toString(1));
                editor.putInt(context.getString(R.string.volume), 4);
                editor.putBoolean(context.getString(R.string.timer_tick), false);
            }


            // Example: installed 30 hours ago gives 1 day; on the first run both times are equal,
            // giving 0.
            long differenceDates = Math.abs(nowMillis - firstInstallMillis);
            long differenceDays = TimeUnit.DAYS.convert(differenceDates, TimeUnit.MILLISECONDS);
            daysSinceInstall = (int)differenceDays;   // start at day 0

            Log.d("Fitness/Database", "first run         " + firstRun);
            Log.d("Fitness/Database", "day since install " + daysSinceInstall);
            Log.d("Fitness/Database", "min since install " + TimeUnit.MINUTES.convert(differenceDates, TimeUnit.MILLISECONDS));

            // Migration from an older version
            if (previousVersion != appVersion) {
                Log.i("Fitness/Database", "Migration from " + previousVersion + " to " + appVersion);
                // Both keys receive the current version, so the next run reads previousVersion
                // equal to appVersion and skips this branch.
                editor.putInt(context.getString(R.string.saved_app_version), appVersion);
                editor.putInt(context.getString(R.string.saved_previous_app_version), appVersion);
            }

            // Incremented after the first-run check, so the first run stores 1.
            appStartCount++;
            editor.putInt(context.getString(R.string.saved_nr_times_started), appStartCount);

            // Commit all the changes into preferences
            editor.apply();

            // toString relies on daysSinceInstall and nowMillis computed above.
            Log.d("Fitness/Database", toString());

        } catch (Exception e) {
            Log.e("Fitness/Database", "readFromStorage(): Failed to read preferences: " + e.toString());
        }
    }

    /**
     * Can be called alone to refresh sound settings; a stored value that is not a number throws
     * NumberFormatException, which is logged and leaves that field and the following ones
     * unchanged.
     */
    public void readSettings() {
        try {
            beepsBeforeStart = Integer.parseInt(prefs.getString(context.getString(R.string.beeps_before_start), Integer.toString(4)));  // default 4 beeps before start
            beepsBeforeWorkout = Integer.parseInt(prefs.getString(context.getString(R.string.beeps_before_workout), Integer.toString(4)));
            beepsBeforeRest = Integer.parseInt(prefs.getString(context.getString(R.string.beeps_before_rest), Integer.toString(4)));
            finalSoundIndex = Integer.parseInt(prefs.getString(context.getString(R.string.final_sound), Integer.toString(1)));
            // The volume is stored as an int, unlike the beep counts, and widened to float.
            minVolume = prefs.getInt(context.getString(R.string.volume), 4);
            timerTick = prefs.getBoolean(context.getString(R.string.timer_tick), false);
        } catch (Exception e) {
            Log.e("Fitness/Database", "readSettings() " + e.toString());
        }
    }

    /**
     * The field is set first, so the in-memory flag is true even if writing to storage fails.
     */
    public void setNeverAskToRate() {
        neverAskToRate = true;

        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(context.getString(R.string.saved_never_ask_to_rate), neverAskToRate);
            editor.apply();
        } catch (Exception e) {
            Log.e("Fitness/Database", "setNeverAskToRate() " + e.toString());
        }
    }

    /**
     * Same pattern as setNeverAskToRate: update the field, then write one key with apply.
     */
    public void setWorkoutDurationUnitsSec(boolean unitSec) {
        workoutDurationUnitsSec = unitSec;

        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(context.getString(R.string.saved_workout_duration_units), workoutDurationUnitsSec);
            editor.apply();
        } catch (Exception e) {
            Log.e("Fitness/Database", "setWorkoutDurationUnitsSec() " + e.toString());
        }
    }

    /**
     * Without a try block, a null prefs or context throws to the caller after the field has
     * already been updated.
     */
    public void setRestDurationUnitsSec(boolean unitSec) {
        restDurationUnitsSec = unitSec;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(context.getString(R.string.saved_rest_duration_units), restDurationUnitsSec);
        editor.apply();
    }
}
