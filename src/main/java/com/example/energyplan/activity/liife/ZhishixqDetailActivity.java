/*
 * Shows one entry's title, formatted time and HTML body, taken from the extras that
 * ZhishixqActivity puts on the intent. The views are filled in initView. initData makes no
 * request, so the response and error callbacks are left empty.
 */
package com.example.energyplan.activity.liife;

import android.widget.TextView;

import butterknife.BindView;

import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

public class ZhishixqDetailActivity extends BaseMvpActivity<HomeModel>{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_message)
    HtmlTextView tv_message;



    @Override
    public int getLayoutId() {
        return R.layout.activity_zhishixq_detail;
    }

    @Override
    public void initView() {
        tv_title.setText(getIntent().getStringExtra("contentTitle"));
        // getLongExtra returns 0 when createTime is absent or was not put as a long, and that 0 is
        // what gets formatted.
        tv_time.setText(MyUtils.getDateToString(getIntent().getLongExtra("createTime",0)));
        tv_message.setHtmlFromString(getIntent().getStringExtra("contentDetails"));
    }

    @Override
    public void initData() {

    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int flag, Object[] responses) {

    }

    @Override
    public void onError(int flag, Throwable ex) {

    }
}
