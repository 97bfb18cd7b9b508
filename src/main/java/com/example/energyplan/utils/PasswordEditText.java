/*
 * Shows a six-digit password as six bordered cells, with a dot for each digit entered. onDraw
 * paints the cells and does not call super, so the text itself is never drawn. Digits enter only
 * through addPassword and leave through deleteLastPassword, which callers wire to
 * CustomerKeyboard's click and delete. Both edit the EditText's own text, and that change redraws
 * the view.
 */
package com.example.energyplan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-cell password entry fed by a CustomerKeyboard: each entered digit shows as a dot in its
 * cell. The system keyboard never opens for it; getText() holds the digits.
 */
public class PasswordEditText extends EditText {
    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.rgb(204, 204, 204));
        dotPaint.setColor(Color.rgb(51, 51, 51));
        // With no background, cursor or focus, the view shows only what onDraw paints.
        setBackground(null);
        setCursorVisible(false);
        setFocusable(false);
        setMinHeight((int) (48 * density));
    }

    /**
     * Appends the digits while there is room for them.
     */
    public void addPassword(String number) {
        // A multi-digit string is refused whole if it would go past six: with five digits entered,
        // one more digit is taken but two are not.
        if (getText().length() + number.length() <= MAX_LENGTH) {
            append(number);
        }
    }

    public void deleteLastPassword() {
        int length = getText().length();
        if (length > 0) {
            // Only the last character is removed, and empty text is left as it is.
            getText().delete(length - 1, length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cells are inset by half the stroke width so that the border lines lie fully inside
        // the padding box.
        float half = borderPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        // For example, with 600 px width, no padding and a 3 px stroke, half is 1.5 and cell =
        // (600 − 3) / 6 = 99.5.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * half) / MAX_LENGTH;
        float bottom = getHeight() - getPaddingBottom() - half;
        // The dot radius is one eighth of the shorter side of a cell, so the dot stays inside even
        // in narrow cells.
        float radius = Math.min(cell, bottom - top) / 8;
        int entered = getText().length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            rect.set(left + i * cell, top, left + (i + 1) * cell, bottom);
            canvas.drawRect(rect, borderPaint);
            if (i < entered) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, dotPaint);
            }
        }
    }
}
