/*
 * Loads a rich-text content page: initData requests it through the presenter, and onResponse
 * renders the returned HTML into tv_message when the response code is "1". Any other code is
 * handed to MyUtils.setStatus.
 */
package com.example.energyplan.activity.mine;

import com.example.energyplan.R;
import com.example.energyplan.bean.WhiteBookBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

public class AboutNEActivity extends BaseMvpActivity<HomeModel> {

    HtmlTextView tv_message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_n_e;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Request 32 is the only request this screen sends, so onResponse does not need to check
        // the id before casting the first result.
        mPresenter.getData(32);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    @Override
    public void onResponse(int id, Object[] results) {
        WhiteBookBean bean = (WhiteBookBean) results[0];
        if (bean.getCode().equals("1")){
            tv_message.setHtmlFromString(bean.getData().getContentDetails());
        }else {
            MyUtils.setStatus(this,bean.getCode());
        }
    }
}
