/*
 * The presenter's reply to the fee-rule request arrives in onResponse, which casts the first
 * result to ApiConfigBean. On code "1" it renders the data in tv_message; any other code goes to
 * MyUtils.setStatus.
 */
package com.example.energyplan.activity.mine;

import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

/**
 * 手续费规则：请求 54，data 是 HTML 文本。
 */
public class ShouxfGuizeActivity extends BaseMvpActivity<HomeModel> {

    /**
     * Set by ShouxfGuizeActivity_ViewBinding, and null before that binding runs.
     */
    HtmlTextView tv_message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shouxf_guize;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mPresenter.getData(54);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    /**
     * Failures are ignored, so on a network error tv_message stays empty and no message appears.
     */
    @Override
    public void onError(int id, Throwable throwable) {

    }

    @Override
    public void onResponse(int id, Object[] results) {
        ApiConfigBean bean = (ApiConfigBean) results[0];
        if (bean.getCode().equals("1")) {
            tv_message.setHtmlFromString(bean.getData());
        } else {
            MyUtils.setStatus(this, bean.getCode());
        }
    }
}
