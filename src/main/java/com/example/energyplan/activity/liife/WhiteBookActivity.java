/*
 * Fetches a single document through the presenter and shows its title, time and HTML body.
 * initData shows the progress dialog and starts the request. onResponse closes the dialog and
 * fills the three views on success, or passes the code to MyUtils.setStatus otherwise. initView is
 * empty because the views need no setup before data arrives.
 */
package com.example.energyplan.activity.liife;

import android.widget.TextView;

import butterknife.BindView;

import com.example.energyplan.R;
import com.example.energyplan.bean.WhiteBookBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

public class WhiteBookActivity extends BaseMvpActivity<HomeModel> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_message)
    HtmlTextView tv_message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_book;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mDialog.show();
        mPresenter.getData(9);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int flag, Object[] responses) {
        mDialog.dismiss();
        // The reply holds one data object, not a list. flag is not checked, so any reply that
        // reaches this screen is cast to WhiteBookBean.
        WhiteBookBean whiteBookBean = (WhiteBookBean) responses[0];
        if (whiteBookBean.getCode().equals("1")){
            tv_title.setText(whiteBookBean.getData().getContentTitle());
            // createTime is passed straight to MyUtils.getDateToString, the same formatter the
            // detail screens use for their long timestamp extra.
            tv_time.setText(MyUtils.getDateToString(whiteBookBean.getData().getCreateTime()));
            tv_message.setHtmlFromString(whiteBookBean.getData().getContentDetails());
        }else {
            MyUtils.setStatus(this, whiteBookBean.getCode());
        }
    }

    @Override
    public void onError(int flag, Throwable ex) {

    }
}
