/*
 * Builds a digit keypad in code, with one horizontal LinearLayout for each row of KEYS. Each key
 * is an equally weighted TextView, and its 1 dp margin lets the grey background show through as
 * grid lines. A tap reaches this view's onClick, which reads the key's own text to tell delete
 * from a digit. It then forwards the tap to the listener set through
 * setOnCustomerKeyboardClickListener; with no listener set, taps are dropped.
 */
package com.example.energyplan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Digit pad: rows 1-3, 4-6, 7-9 and a last row of an empty key, 0 and delete. A digit key
 * calls click with its digit, the delete key calls delete.
 */
public class CustomerKeyboard extends LinearLayout implements View.OnClickListener {
    private static final String DELETE = "删除";
    /**
     * The empty string in the last row is a blank key that keeps 0 in the middle column.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", DELETE}
    };

    private CustomerKeyboardClickListener mListener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(210, 213, 219));
        int gap = dp(1);
        int keyHeight = dp(52);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.rgb(51, 51, 51));
                // The delete label gets 16 sp and the digits 22 sp.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 16 : 22);
                keyView.setText(key);
                // The blank key has the keyboard's own background and no click listener, so it
                // blends into the gaps and a tap on it does nothing.
                if (key.isEmpty()) {
                    keyView.setBackgroundColor(Color.rgb(210, 213, 219));
                } else {
                    keyView.setBackground(keyBackground());
                    keyView.setOnClickListener(this);
                }
                // Width 0 with weight 1 splits each row into three equal keys, each 52 dp high.
                LayoutParams params = new LayoutParams(0, keyHeight, 1);
                params.setMargins(gap, gap, gap, gap);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // The key is identified by its shown text, so renaming a label in KEYS changes what is
        // sent; digits reach click as the strings "0" to "9".
        String key = ((TextView) v).getText().toString();
        if (DELETE.equals(key)) {
            mListener.delete();
        } else {
            mListener.click(key);
        }
    }

    private StateListDrawable keyBackground() {
        StateListDrawable background = new StateListDrawable();
        // Order matters here: StateListDrawable uses the first matching state set, and the empty
        // set matches every state, so pressed must be added before it.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(188, 192, 200)));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        return background;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen, for example 52 dp at density 2 gives 104 px; the
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }
}
