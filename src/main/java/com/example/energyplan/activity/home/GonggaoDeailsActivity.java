/*
 * Loads one notice by the id passed in the launching intent and shows its title, formatted
 * creation time and HTML body. initData shows the progress dialog and sends request 4, and
 * onResponse or onError dismisses it. The views are filled only when the reply code is "1"; any
 * other code is handed to MyUtils.setStatus.
 */
package com.example.energyplan.activity.home;

import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.bean.NewGonggaoBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

public class GonggaoDeailsActivity extends BaseMvpActivity<HomeModel> {
    TextView tv_title;
    TextView tv_time;
    HtmlTextView tv_message;
    @Override
    public void initData() {
        mDialog.show();
        // The id extra defaults to 0 when absent and is sent as a string. The dialog shown here is
        // dismissed in onResponse or onError.
        mPresenter.getData(4,""+getIntent().getIntExtra("id",0));
    }

    @Override
    public void initView() {

    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int responseCode, Object[] response) {
        mDialog.dismiss();
        NewGonggaoBean newGonggaoBean=(NewGonggaoBean)response[0];
        if(newGonggaoBean.getCode().equals("1")){
            tv_title.setText(newGonggaoBean.getData().getAfficheTitle());
            // createTime is formatted by MyUtils.getDateToString. The details are rendered as HTML
            // by HtmlTextView rather than set as plain text.
            tv_time.setText(MyUtils.getDateToString(newGonggaoBean.getData().getCreateTime()));
            tv_message.setHtmlFromString(newGonggaoBean.getData().getAfficheDetails());
        }else {
            MyUtils.setStatus(this,newGonggaoBean.getCode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gonggao_deails;
    }

    @Override
    public void onError(int responseCode, Throwable e) {
        mDialog.dismiss();
        showToast("网络错误");
    }
}
