package com.example.energyplan.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: digits with at most one point and two decimals. An edit that would
 * break that is dropped.
 */
public class MoneyValueFilter implements InputFilter {
    private static final String AMOUNT = "\\d*(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches(AMOUNT) ? null : "";
    }
}
