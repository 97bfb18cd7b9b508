package com.example.energyplan.frame;

/**
 * description: 界面回调，whichApi 是 HomeModel 的请求类型
 */
public interface ICommonView {
    void onResponse(int whichApi, Object... value);

    void onError(int whichApi, Throwable e);
}
