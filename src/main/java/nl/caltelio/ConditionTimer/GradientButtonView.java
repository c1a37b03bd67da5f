/*
 * Draws a button's text in two passes. The first pass draws it plainly with a gray drop shadow.
 * The second pass draws it again with a vertical gradient, chosen by matching the paint's current
 * text color against four known top colors. Text in any other color is simply drawn a second time
 * without shadow or gradient.
 */
package nl.caltelio.ConditionTimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.Button;

public class GradientButtonView extends Button {

	public GradientButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void onDraw(Canvas canvas) {
		getPaint().setShadowLayer(1, 1.6f, 2.5f, getResources().getColor(R.color.gray_text_shadow));

		// Clears the gradient the previous draw left on the paint, so the shadow pass uses the
		// plain text color.
		getPaint().setShader(null);
		super.onDraw(canvas);
		getPaint().clearShadowLayer();
		LinearGradient lg = null;
		// Setting a shader leaves the paint color alone, so this is still the text color set on
		// the view.
		int windowTextColor = getPaint().getColor();
		if (windowTextColor == getResources().getColor(R.color.blue_light_text_top)) {
			// Each gradient runs from the top color at y 0 to the matching bottom color at the
			// view's height, and is clamped beyond that.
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
		// The second pass paints the gradient text over the shadowed first pass.
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

}
