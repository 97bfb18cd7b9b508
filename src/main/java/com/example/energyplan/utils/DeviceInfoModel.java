package com.example.energyplan.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts sent at login.
 */
public class DeviceInfoModel {
    private static DeviceInfoModel instance;

    public static DeviceInfoModel getInstance() {
        if (instance == null) {
            instance = new DeviceInfoModel();
        }
        return instance;
    }

    /**
     * Maker and model, e.g. "Xiaomi MI 8".
     */
    public String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The device's ANDROID_ID (needs no permission). Where there is none, the number saved under
     * "DeviceNo" is kept, or a new random one is made.
     */
    public String getDeviceNo(Context context) {
        String deviceNo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceNo)) {
            deviceNo = SharedPrefrenceUtils.getString(context, "DeviceNo");
        }
        if (TextUtils.isEmpty(deviceNo)) {
            deviceNo = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceNo;
    }
}
