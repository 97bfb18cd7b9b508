/*
 * Keeps the one Application instance reachable statically and loads the saved login token into
 * Token at start, where NetManager reads it for each request header.
 */
package com.example.energyplan.frame;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.example.energyplan.utils.SharedPrefrenceUtils;

/**
 * description: 应用入口，保存登录 token
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public String Token;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Token = SharedPrefrenceUtils.getString(this, "token");
    }
}
