package com.example.energyplan.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.frame.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared handling of server result codes, and date text.
 */
public class MyUtils {
    /**
     * The server's "log in again" code.
     */
    private static final String CODE_RELOGIN = "30011";

    /**
     * Called with the code of every reply the caller did not handle itself. It shows nothing and
     * ignores every code but the "log in again" one, for which the saved token is cleared and
     * the login screen opens as a new task, so Back cannot return to the logged-in screens.
     * Safe off the main thread (the work is posted to the main looper).
     */
    public static void setStatus(Context context, String code) {
        if (!CODE_RELOGIN.equals(code)) {
            return;
        }
        // A fragment's reply can arrive after it left its activity, with getActivity() null.
        final Context app = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SharedPrefrenceUtils.saveString(app, "token", "");
                Intent intent = new Intent(app, LogingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
            }
        });
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
