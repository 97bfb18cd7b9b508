/*
 * Shows one news item. initView shows the loading dialog and sends request 6 with the id passed in
 * the launching intent. onResponse fills in the title, the formatted creation time and the HTML
 * body. A reply code other than "1" goes to MyUtils.setStatus, and a failed request shows a toast.
 */
package com.example.energyplan.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.example.energyplan.R;
import com.example.energyplan.bean.ZiXunDetailsBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

public class ZixunDetailsActivity extends BaseMvpActivity<HomeModel> {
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
    public void initData() {

    }

    @Override
    public void initView() {
        // Shown before the request; onResponse or onError dismisses it.
        mDialog.show();
        // With no "id" extra in the intent, the request is sent with 0.
        mPresenter.getData(6, getIntent().getIntExtra("id",0));
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int whichApi, Throwable throwable) {
        mDialog.dismiss();
        showToast("网络错误");
    }

    @Override
    public void onResponse(int whichApi, Object[] args) {
        mDialog.dismiss();
        // The request code whichApi is not checked, so every reply is cast to ZiXunDetailsBean;
        // this screen sends only request 6.
        ZiXunDetailsBean ziXunDetailsBean= (ZiXunDetailsBean) args[0];
        if (ziXunDetailsBean.getCode().equals("1")){
            tv_title.setText(ziXunDetailsBean.getData().getContentTitle());
            tv_time.setText(MyUtils.getDateToString(ziXunDetailsBean.getData().getCreateTime()));
            // The body goes through HtmlTextView.setHtmlFromString, so it is rendered as HTML
            // rather than shown as plain text.
            tv_message.setHtmlFromString(ziXunDetailsBean.getData().getContentDetails());
        }else {
            MyUtils.setStatus(this, ziXunDetailsBean.getCode());
        }
    }


}
