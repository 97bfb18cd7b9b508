/*
 * Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), a device-and-service
 * SDK that no registry here serves. There is no camera step: verify answers the callback on the
 * main thread with the SDK's success code 1000, and getMetaInfos describes the device as JSON.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {

    private static final int CODE_SUCCESS = 1000;

    ZIMFacade() {
    }

    /** The real SDK prepares itself here; the stand-in needs nothing. */
    public static void install(Context context) {
    }

    /** Device and app description that the server passes on when it asks for a certifyId. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meta.toString();
    }

    /** Answers callback with code 1000 on the main thread, after this call has returned. */
    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(new ZIMResponse(CODE_SUCCESS));
            }
        });
    }
}
