package com.example.energyplan.lanchuan.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Liveness action sequence as stored text ("BLINK MOUTH NOD YAW") and as a list; the two
 * methods are each other's inverse.
 */
public class CommonUtils {
    private static final String SEPARATOR = " ";

    /**
     * The actions joined with single spaces; an empty list gives "".
     */
    public static String getActionSequence(List<String> actions) {
        return TextUtils.join(SEPARATOR, actions);
    }

    /**
     * The actions of a stored sequence, in order; null or blank text gives an empty list.
     */
    public static List<String> getActionList(String sequence) {
        List<String> actions = new ArrayList<>();
        if (sequence == null || sequence.trim().isEmpty()) {
            return actions;
        }
        actions.addAll(Arrays.asList(sequence.trim().split("\\s+")));
        return actions;
    }
}
