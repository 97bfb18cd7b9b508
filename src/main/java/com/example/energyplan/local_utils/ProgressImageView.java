/*
 * An ImageView that rotates itself while it is visible: updateSpin runs on attach and on each
 * visibility change, starts an endless rotation when the view is shown and clears it when not.
 * onDraw adds a three-quarter ring only when no drawable is set.
 */
package com.example.energyplan.local_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Loading spinner of LoadingDialogWithContent: the view turns round once a second while it is
 * shown. It turns its drawable, or, when the layout gives none, an open ring it draws itself.
 */
public class ProgressImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2F80ED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            // The stroke is a tenth of the smaller side, but at least 2 px: a 60 by 60 view gets 6
            // px, a 15 by 15 view gets 2 px.
            float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
            paint.setStrokeWidth(stroke);
            // The rectangle is inset by a full stroke inside the padding; since a stroke is
            // centred on its path, this leaves half a stroke of margin and the ring is not
            // clipped.
            ring.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                    getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
            // Sweeps 270 degrees starting from the right-hand side, leaving a quarter gap that
            // makes the rotation visible.
            canvas.drawArc(ring, 0, 270, false, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateSpin();
    }

    private void updateSpin() {
        // isShown is true only when this view and all its ancestors are visible and it is
        // attached, so hiding the dialog also stops the spin.
        if (isShown()) {
            // No new animation starts while one is set, so repeated visibility events do not
            // restart the turn.
            if (getAnimation() == null) {
                RotateAnimation spin = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // One full turn per second about the view's centre, at constant speed.
                spin.setDuration(1000);
                spin.setRepeatCount(Animation.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                startAnimation(spin);
            }
        } else {
            clearAnimation();
        }
    }
}
