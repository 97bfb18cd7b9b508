package com.example.energyplan.activity.transaction;

import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.utils.HtmlTextView;

//交易规则
public class JiaoyiGuizeActivity extends BaseMvpActivity {

    HtmlTextView tv_message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiaoyi_guize;
    }

    /**
     * The rules come with the intent (TransactionFragment hands over the tradeRule of request 39),
     * so this screen sends no requests and supplies no model.
     */
    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initView() {
        tv_message.setHtmlFromString(getIntent().getStringExtra("tradeRule"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(int where, Throwable e) {

    }

    @Override
    public void onResponse(int where, Object[] object) {

    }
}
