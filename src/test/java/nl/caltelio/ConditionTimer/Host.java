package nl.caltelio.ConditionTimer;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.c0_2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import timer.SettingsDatabase;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: tells Robolectric's media player about the raw sounds and launches the
 * manifest's launcher activity, as a new process, with none of the app's static state left.
 * The tests also let the timer's seconds pass here.
 */
public class Host {
	public static ActivityController<MainActivity> launch() throws Exception {
		SettingsDatabase.prefs = null;
		SettingsDatabase.instance = new SettingsDatabase();
		c0_2.instance = null;
		for (Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(sound(sound.getInt(null)), new ShadowMediaPlayer.MediaInfo(500, 0));
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("nl.caltelio.ConditionTimer");
		@SuppressWarnings("unchecked")
		Class<MainActivity> launcher = (Class<MainActivity>) Class.forName(launch.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, launch).setup();
	}

	public static DataSource sound(int rawId) {
		return DataSource.toDataSource("android.resource://nl.caltelio.ConditionTimer/" + rawId);
	}

	/** Waits for a start's first tick, which runs on a thread of its own, and shows it. */
	public static void awaitStart(MainActivity activity) throws InterruptedException {
		while (!activity.timer.handler.hasCallbacks(activity.timer)) {
			Thread.sleep(1);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void pass(int seconds) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < seconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}
}
