package com.example.energyplan.lanchuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved liveness options (the lanchuan SettingActivity and SelectActivity), in their own
 * preferences file.
 */
public class SpUtils {
    private static final String FILE_NAME = "liveness_settings";
    private static final String KEY_MUSIC_TIP = "music_tip_switch";
    private static final String KEY_HACK = "hack_state";
    private static final String KEY_OUTPUT_TYPE = "output_type";
    private static final String KEY_COMPLEXITY = "complexity";
    private static final String KEY_ACTION_SEQUENCE = "action_sequence";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Spoken hints during liveness; on until switched off.
     */
    public static boolean getMusicTipSwitch(Context context) {
        return getPreferences(context).getBoolean(KEY_MUSIC_TIP, true);
    }

    public static void saveMusicTipSwitch(Context context, boolean on) {
        getPreferences(context).edit().putBoolean(KEY_MUSIC_TIP, on).apply();
    }

    /**
     * Anti-hack check; off until switched on.
     */
    public static boolean getHackState(Context context) {
        return getPreferences(context).getBoolean(KEY_HACK, false);
    }

    public static void saveHackState(Context context, boolean on) {
        getPreferences(context).edit().putBoolean(KEY_HACK, on).apply();
    }

    /**
     * Index of 简单, 正常, 困难, 究极; defValue until one is saved.
     */
    public static int getComplexity(Context context, int defValue) {
        return getPreferences(context).getInt(KEY_COMPLEXITY, defValue);
    }

    public static void saveComplexity(Context context, int complexity) {
        getPreferences(context).edit().putInt(KEY_COMPLEXITY, complexity).apply();
    }

    /**
     * "singleImg" or "multiImg"; defValue until one is saved.
     */
    public static String getOutputType(Context context, String defValue) {
        return getPreferences(context).getString(KEY_OUTPUT_TYPE, defValue);
    }

    public static void saveOutputType(Context context, String outputType) {
        getPreferences(context).edit().putString(KEY_OUTPUT_TYPE, outputType).apply();
    }

    /**
     * The chosen action sequence as made by CommonUtils.getActionSequence; "" until one is saved.
     */
    public static String getActionSequence(Context context) {
        return getPreferences(context).getString(KEY_ACTION_SEQUENCE, "");
    }

    public static void saveActionSequence(Context context, String sequence) {
        getPreferences(context).edit().putString(KEY_ACTION_SEQUENCE, sequence).apply();
    }
}
