/*
 * Launches the app, then prints each text view of the start screen with its entry name, text and
 * hint. It draws the window into a bitmap saved as a PNG, then prints each logged warning and
 * error. It asserts nothing and is run on its own to inspect the screen.
 */
package nl.caltelio.ConditionTimer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: prints what the start screen shows and saves its screenshot as
 * target/start-screen.png. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		MainActivity activity = Host.launch().get();
		// Runs anything posted during launch so the texts are final.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup startScreen = activity.startScreen;
		for (int i = 0; i < startScreen.getChildCount(); i++) {
			View view = startScreen.getChildAt(i);
			// Only TextViews and their subclasses are printed; other children are skipped.
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": " + text.getText()
						+ (text.getHint() != null ? "  (" + text.getHint() + ")" : ""));
			}
		}
		View screen = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size. With NATIVE graphics mode, draw
		// paints real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist, as it does under a Maven build.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Log types at WARN or above, so WARN, ERROR and ASSERT.
			if (item.type >= Log.WARN) {
				System.out.println("Log " + item.type + " " + item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
			}
		}
	}
}
