/*
 * Shows an entry screen whose tv_ksdt view, when clicked, sends request 34 through the presenter.
 * The GetDatiBean reply then decides what happens: code "1" opens DatiActivity and closes this
 * screen, "30001" shows the server message, and any other code goes to MyUtils.setStatus.
 */
package com.example.energyplan.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.GetDatiBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

public class DatirukouActivity extends BaseMvpActivity<HomeModel> {
    TextView tv_ksdt;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // DatirukouActivity_ViewBinding must have bound tv_ksdt before this line runs, or it
        // throws a NullPointerException.
        tv_ksdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData(34);
            }
        });
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int responseCode, Object[] response) {
        // responseCode is not checked because 34 is the only request this screen sends.
        GetDatiBean getDatiBean=(GetDatiBean)response[0];
        if(getDatiBean.getCode().equals("1")){
            startActivity(new Intent(this,DatiActivity.class));
            finish();
        }else if(getDatiBean.getCode().equals("30001")){
            ToastUtils.showShort(getDatiBean.getMessage());
        }else {
            MyUtils.setStatus(this,getDatiBean.getCode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_datirukou;
    }

    @Override
    public void onError(int responseCode, Throwable e) {

    }
}
