/*
 * Paints a text view's label twice. The first pass uses the paint's own color with a gray shadow.
 * The second pass drops the shadow and, when the text color equals one of four known top colors,
 * fills the glyphs with a top-to-bottom gradient from that color to its darker partner. Any other
 * color is redrawn unchanged.
 */
package nl.caltelio.ConditionTimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onDraw(Canvas canvas) {
		getPaint().setShadowLayer(1, 1.6f, 2.5f, getResources().getColor(R.color.gray_text_shadow));

		// Without this reset, the shadow pass would reuse the gradient set during the previous
		// onDraw.
		getPaint().setShader(null);
		super.onDraw(canvas);
		getPaint().clearShadowLayer();
		LinearGradient lg = null;
		// This still holds the view's text color, because a shader does not replace the paint
		// color.
		int windowTextColor = getPaint().getColor();
		if (windowTextColor == getResources().getColor(R.color.blue_light_text_top)) {
			// Vertical gradient from y 0 to the view's height; CLAMP keeps the end colors outside
			// that span.
			lg = new LinearGradient(
					0,
					0,
					0,
					this.getHeight(),
					getContext().getColor(R.color.blue_light_text_top),
					getContext().getColor(R.color.blue_dark_text_btm),
					Shader.TileMode.CLAMP);
			getPaint().setShader(lg);
		}
		else if (windowTextColor == getResources().getColor(R.color.gray_light_inactive_button_top)) {
			lg = new LinearGradient( // Make a gray gradient for inactive (disabled) button.
					0,
					0,
					0,
					this.getHeight(),
					getContext().getColor(R.color.gray_light_inactive_button_top),
					getContext().getColor(R.color.gray_dark_inactive_button_btm),
					Shader.TileMode.CLAMP);
			getPaint().setShader(lg);
		}
		else if (windowTextColor == getResources().getColor(R.color.gold_light_active_button_top)) {
			lg = new LinearGradient( // Make a gold gradient for active button.
					0,
					0,
					0,
					this.getHeight(),
					getContext().getColor(R.color.gold_light_active_button_top),
					getContext().getColor(R.color.gold_dark_active_button_btm),
					Shader.TileMode.CLAMP);
			getPaint().setShader(lg);
		}
		else if (windowTextColor == getResources().getColor(R.color.red_light_text_top)) {
			lg = new LinearGradient(
					0,
					0,
					0,
					this.getHeight(),
					getContext().getColor(R.color.red_light_text_top),
					getContext().getColor(R.color.red_dark_text_btm),
					Shader.TileMode.CLAMP);
			getPaint().setShader(lg);
		}
		// Redraws the glyphs over the first pass, now with the gradient and without the shadow.
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

}
