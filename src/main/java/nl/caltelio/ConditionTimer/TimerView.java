/*
 * Draws a progress ring: a full gray circle, then a blue arc of pctDone percent of 360 degrees,
 * clockwise from twelve o'clock. setPctDone stores the value and invalidates the view, so onDraw
 * repaints with it.
 */
package nl.caltelio.ConditionTimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round's progress as a ring: the done part drawn clockwise from the top over a gray ring.
 */
public class TimerView extends View {
	public float pctDone = 0;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(16);
	}

	public void setPctDone(float pctDone) {
		this.pctDone = pctDone;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The 8-pixel inset is half the 16-pixel stroke, so the stroke stays inside the view.
		RectF ring = new RectF(8, 8, getWidth() - 8, getHeight() - 8);
		paint.setColor(getResources().getColor(R.color.gray_light_inactive_button_top));
		canvas.drawArc(ring, 0, 360, false, paint);
		paint.setColor(getResources().getColor(R.color.blue_light_text_top));
		// Angle -90 is the top; 3.6 degrees per percent, so 25 sweeps 90 degrees.
		canvas.drawArc(ring, -90, pctDone * 3.6f, false, paint);
	}
}
