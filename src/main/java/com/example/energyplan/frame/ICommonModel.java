/*
 * Model contract: start request whichApi with params, then answer on view.
 */
package com.example.energyplan.frame;

/**
 * description: 按请求类型发出请求，结果交给 view
 */
public interface ICommonModel {
    void getData(ICommonView view, int whichApi, Object... params);
}
