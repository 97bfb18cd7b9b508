/*
 * Passes each request from a view straight to its model together with that view, so the model
 * reports results back to it.
 */
package com.example.energyplan.frame;

/**
 * description: 把界面的请求交给 model；model 为空时（不发请求的界面）什么也不做
 */
public class CommonPresenter {
    private ICommonView view;
    private ICommonModel model;

    public CommonPresenter(ICommonView view, ICommonModel model) {
        this.view = view;
        this.model = model;
    }

    public void getData(int whichApi, Object... params) {
        if (model != null) {
            model.getData(view, whichApi, params);
        }
    }
}
