/*
 * Plays the timer's cue sounds and finish sound through one reused MediaPlayer on the alarm
 * stream. playSound first raises the alarm volume to the minimum from SettingsDatabase, picks a
 * raw resource from the resource code and, for the finish sound, from finalSoundIndex, then
 * resets, loads, prepares and starts the player synchronously. A failure releases the player and
 * sets it to null, and the next call creates a fresh one.
 */
package timer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import nl.caltelio.ConditionTimer.R;

public class TimerSounds {

    /**
     * Created in the constructor and recreated in playSound after a failure; because one player is
     * shared, resetting it for a new sound cuts off any sound still playing.
     */
    public MediaPlayer player;  // sound player

    public TimerSounds() {
        player = new MediaPlayer();
    }


    // resource: 1 = 1 kHz beep, 2 = 2 kHz beep, 4 = tick, anything else = selected final sound
    public void playSound(int resource, Context ctxt) {
        // Read for finalSoundIndex; the volume minimum is read separately in ensureMinimumVolume.
        SettingsDatabase settings = SettingsDatabase.getInstance();

        String uriPath;
        Uri notificationUri = null;

        if (player == null)
            player = new MediaPlayer();

        AudioManager audioManager = (AudioManager) ctxt.getSystemService(Context.AUDIO_SERVICE);
        // Runs before the sound is chosen, so the volume is raised even if playback then fails.
        ensureMinimumVolume(audioManager);

        if(resource == 1)
            notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.one_khz);
        else if(resource == 2)
            notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.two_khz);
        else if(resource == 4)
            notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.tick);
        else {
            // Indexes 1 to 7 each select a sound; any other index, such as 0, falls back to the
            // same sound as 1.
            if (settings.finalSoundIndex == 1)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.cheers);
            else if (settings.finalSoundIndex == 2)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.finalfantasy);
            else if (settings.finalSoundIndex == 3)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.air_horn);
            else if (settings.finalSoundIndex == 4)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.applause_drum);
            else if (settings.finalSoundIndex == 5)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.epic_win);
            else if (settings.finalSoundIndex == 6)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.epic_win2);
            else if (settings.finalSoundIndex == 7)
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.yay);
            else
                notificationUri = Uri.parse("android.resource://" + ctxt.getApplicationContext().getPackageName() + "/" + R.raw.cheers);
        }
        uriPath = notificationUri.toString();

        try {
            // The built URI always carries the android.resource scheme, so this length check
            // passes for every value set above.
            if (uriPath.length() > 3) {
                player.setAudioStreamType(AudioManager.STREAM_ALARM);
                player.reset();
                player.setDataSource(ctxt, notificationUri);
            }
            // prepare runs synchronously and blocks until the resource is loaded.
            player.prepare();
            player.start();

        } catch (Exception e) {
            Log.e("Fitness/TimerSounds", "Fun makeSomeNoise, error playing sound.", e);

            try {
                // Releasing and nulling makes the next playSound call build a new player.
                player.release();
                player = null;
            } catch (Exception e2) {
                Log.e("Fitness/TimerSounds", "Fun makeSomeNoise, even failed to release mediaplayer.", e2);
            }
        }
    }

    // raise the alarm stream volume to the configured minimum
    public final void ensureMinimumVolume(AudioManager ringer) {
        try {
            float volMax, vol, volMin;
            volMax = ringer.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            vol = ringer.getStreamVolume(AudioManager.STREAM_ALARM);
            // minVolume is on a 0 to 10 scale: with minVolume 4 and a stream maximum of 15, volMin
            // is 6.0, so a current volume of 3 is raised to 6.
            volMin = SettingsDatabase.getInstance().minVolume / 10f * volMax;
            Log.d("Fitness/TimerSounds", "volMax=" + volMax + "   vol=" + vol + "   volMin=" + volMin);

            if (vol < volMin) {
                // The cast truncates toward zero, and flag 0 changes the volume without showing
                // any volume UI.
                ringer.setStreamVolume(AudioManager.STREAM_ALARM, (int) volMin, 0);
                Log.d("Fitness/TimerSounds", "volMax=" + volMax + "   vol=" + (float) ringer.getStreamVolume(AudioManager.STREAM_ALARM) + "   volMin=" + volMin + "   UPDATED");
            }

        } catch (Exception e) {
            // Failures are only logged, so playback still proceeds at the current volume.
            Log.e("Fitness/TimerSounds", "Error setting volume.", e);
        }
    }
}
